// Stands in for an ad SDK's ad format.
package unnamed

enum class mj8 {
    REWARDED_VIDEO,
}
