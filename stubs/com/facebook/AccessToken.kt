// Stands in for the Facebook SDK's AccessToken (sign-in service, not built here): the token a login
// hands back.
package com.facebook

class AccessToken(val token: String)
