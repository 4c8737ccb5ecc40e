// Stands in for Crashlytics' HttpGetRequest (d: its headers).
package unnamed

class ho8(@JvmField val d: MutableMap<String, String>)
