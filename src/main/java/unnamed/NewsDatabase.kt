/*
 * Names FeedDatabase also as NewsDatabase; both mean the same type.
 */
package unnamed

typealias NewsDatabase = FeedDatabase
