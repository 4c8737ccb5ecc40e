// Stands in for the Facebook SDK's FacebookCallback (sign-in service, not built here): how a login
// ends.
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)

    fun onCancel()

    fun onError(error: FacebookException)
}
