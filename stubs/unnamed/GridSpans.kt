// Stands in for Compose foundation's default span of a lazy grid item (one cell).
package unnamed

enum class GridSpans { DEFAULT }
