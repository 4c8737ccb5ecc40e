/*
 * A second name for VideoItem; both aliases refer to one interface.
 */
package unnamed

typealias VideoInfo = VideoItem
