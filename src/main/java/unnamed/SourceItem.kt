/*
 * Another name for SourceDto, an article's source with an optional name.
 */
package unnamed

typealias SourceItem = SourceDto
