/*
 * A second name for VideoFragmentObserver, the same type under two names.
 */
package unnamed

typealias VideoPlayerController = VideoFragmentObserver
