// Stands in for Compose foundation-layout's ValueInsets (internal there): fixed insets, by name.
package unnamed

class woa(val value: c74, val name: String)
