// Stands in for Crashlytics' InstallIdProvider (b() gives the ids, a: the installation id).
package unnamed

interface ez3 {
    fun b(): Ids

    class Ids(@JvmField val a: String)
}
