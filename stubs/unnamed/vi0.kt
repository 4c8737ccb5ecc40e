// Stands in for Crashlytics' HttpResponse (c: status code, b: body).
package unnamed

class vi0(@JvmField val c: Int, @JvmField val b: String?)
