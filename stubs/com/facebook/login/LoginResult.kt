// Stands in for the Facebook SDK's LoginResult (sign-in service, not built here).
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken)
