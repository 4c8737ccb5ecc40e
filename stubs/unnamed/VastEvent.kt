// Stands in for the Smart SDK's VAST tracking events (not served).
package unnamed

enum class VastEvent { START, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE, COMPLETE, PAUSE, RESUME, MUTE, UNMUTE }
