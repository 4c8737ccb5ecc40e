// Stands in for the unidentified library's fill-mode enum whose two values FillModeWhenMappings
// maps to branches.
package unnamed

enum class FillMode { FILL, FIT }
