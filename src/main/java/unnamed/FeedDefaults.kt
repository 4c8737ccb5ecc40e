/*
 * A class with no members that FeedSettings takes as its defaults.
 */
package unnamed

class FeedDefaults
