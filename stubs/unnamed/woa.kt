// Stands in for Compose foundation-layout's ValueInsets (internal there): fixed insets, by name.
package unnamed

class woa(value: c74, name: String)
