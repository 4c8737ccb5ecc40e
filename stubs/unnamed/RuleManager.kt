// Stands in for the Facebook SDK's on-device ModelManager; the app's code uses it only as the key
// of its crash guard.
package unnamed

object RuleManager
