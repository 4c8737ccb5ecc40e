/*
 * ExoPlayer's ParsingLoadable parser, which turns a loaded stream into an untyped value.
 */
package unnamed

typealias UriLoader = com.google.android.exoplayer2.upstream.ParsingLoadable.Parser<Any?>
