// Stand-in for the Batch push and engagement SDK (not served by the registry): only the members
// the app calls. User data and events are kept in memory; nothing is sent.
package com.batch.android

object Batch {
    internal var config: Config? = null

    @JvmStatic
    fun setConfig(config: Config) {
        this.config = config
    }

    object Push {
        internal var smallIconResourceId = 0
        internal var notificationsColor = 0

        @JvmStatic
        fun setSmallIconResourceId(id: Int) {
            smallIconResourceId = id
        }

        @JvmStatic
        fun setNotificationsColor(color: Int) {
            notificationsColor = color
        }
    }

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
