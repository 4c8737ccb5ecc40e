// Stand-in for the Batch push and engagement SDK (not served by the registry): only the members
// the app calls. User data and events are kept in memory; nothing is sent.
package com.batch.android

object Batch {
    object User {
        internal val attributes = linkedMapOf<String, Any>()
        internal var identifier: String? = null
        internal val events = mutableListOf<Triple<String, String?, BatchEventData?>>()

        @JvmStatic
        fun editor(): BatchUserDataEditor = BatchUserDataEditor()

        @JvmStatic
        fun trackEvent(event: String, label: String?, data: BatchEventData?) {
            synchronized(events) { events.add(Triple(event, label, data)) }
        }
    }
}
