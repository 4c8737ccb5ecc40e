// Stands in for the Smart core SDK's device id sources (not served).
package unnamed

enum class IdSource { ADVERTISING_ID, UNKNOWN }
