// Stands in for the Facebook SDK's deprecated-parameter rule of one event: its name and the
// parameters to drop.
package unnamed

class DeprecatedEventParams {
    var eventName: String? = null
    var deprecateParams: List<String> = emptyList()
}
