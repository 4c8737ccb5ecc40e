// Stands in for Compose foundation-layout's AndroidWindowInsets (internal there): the window insets
// of one system type, by name.
package unnamed

class mn(type: Int, name: String)
