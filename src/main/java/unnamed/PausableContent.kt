/*
 * Makes PausableContent another name for VideoPlayer; both denote one type.
 */
package unnamed

typealias PausableContent = VideoPlayer
