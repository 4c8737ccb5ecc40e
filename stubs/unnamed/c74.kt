// Stands in for Compose foundation-layout's InsetsValues (internal there): insets in pixels.
package unnamed

class c74(val left: Int, val top: Int, val right: Int, val bottom: Int)
