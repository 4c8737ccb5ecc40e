// Stands in for Firebase's ComponentFactory as AnalyticsHelper implements it: i builds the
// component from its container.
package unnamed

interface if1 {
    fun i(container: a6a): Any
}
