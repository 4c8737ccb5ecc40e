/*
 * ExoPlayer's FilterableManifest of any stream key type, named LoadResult.
 */
package unnamed

typealias LoadResult = com.google.android.exoplayer2.offline.FilterableManifest<*>
