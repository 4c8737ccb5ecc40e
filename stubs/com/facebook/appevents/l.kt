// Stands in for the Facebook SDK's shrunk runnable l as AnalyticsHelper builds it (kind 6): the
// billing wrapper's purchase-history query, which with no Play Billing client finds nothing and
// goes on to its completion.
package com.facebook.appevents

class l(kind: Int, wrapper: Any?, private val completion: Runnable) : Runnable {
    override fun run() = completion.run()
}
