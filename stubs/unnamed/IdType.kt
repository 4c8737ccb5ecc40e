// Stands in for the Smart core SDK's device id types (not served).
package unnamed

enum class IdType { ADVERTISING_ID, UNKNOWN }
