// Stands in for Smart AdServer core SDK's CCPA string version.
package unnamed

enum class CcpaVersion {
    CCPA_VERSION_UNKNOWN,
    CCPA_VERSION_1
}
