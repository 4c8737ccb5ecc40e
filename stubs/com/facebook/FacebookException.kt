// Stands in for the Facebook SDK's FacebookException (sign-in service, not built here).
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
