// Stands in for Compose foundation's content type of a lazy grid item given none (null).
package unnamed

enum class GridContentTypes { NONE }
