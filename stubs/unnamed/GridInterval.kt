// Stands in for Compose foundation's internal LazyGridInterval: the key, span, content type and
// item content of an interval of grid items.
package unnamed

class GridInterval(key: ((Int) -> Any)?, span: GridSpans, type: GridContentTypes, item: ComposableContent)
