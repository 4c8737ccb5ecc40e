// Stands in for Compose foundation-layout's InsetsValues (internal there): insets in pixels.
package unnamed

class c74(left: Int, top: Int, right: Int, bottom: Int)
