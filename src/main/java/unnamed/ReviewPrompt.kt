/*
 * Empty interface; ReviewController holds an instance of it.
 */
package unnamed

interface ReviewPrompt
