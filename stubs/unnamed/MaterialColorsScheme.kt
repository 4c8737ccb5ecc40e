// Stands in for the colour scheme type of the unidentified Compose-based library ColorSchemeState was copied from.
package unnamed

class MaterialColorsScheme
