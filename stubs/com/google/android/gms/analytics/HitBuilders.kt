// Stands in for Google Analytics v4's HitBuilders (play-services-analytics, not available): builds
// a hit's parameters under the measurement protocol's names.
package com.google.android.gms.analytics

object HitBuilders {

    open class HitBuilder(type: String) {
        protected val params = linkedMapOf("&t" to type)

        fun setCustomDimension(index: Int, dimension: String) = apply { params["&cd$index"] = dimension }

        /** Reads utm_source, utm_medium and utm_campaign from a URL or a bare "?..." query. */
        fun setCampaignParamsFromUrl(url: String) = apply {
            val query = url.substringAfter('?', url)
            for (pair in query.split('&')) {
                val key = pair.substringBefore('=')
                val value = pair.substringAfter('=', "")
                when (key) {
                    "utm_source" -> params["&cs"] = value
                    "utm_medium" -> params["&cm"] = value
                    "utm_campaign" -> params["&cn"] = value
                }
            }
        }

        fun build(): Map<String, String> = LinkedHashMap(params)
    }

    class EventBuilder : HitBuilder("event") {
        fun setCategory(category: String) = apply { params["&ec"] = category }

        fun setAction(action: String) = apply { params["&ea"] = action }

        fun setLabel(label: String) = apply { params["&el"] = label }

        fun setValue(value: Long) = apply { params["&ev"] = value.toString() }
    }

    class ScreenViewBuilder : HitBuilder("screenview")
}
