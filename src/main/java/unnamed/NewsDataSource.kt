/*
 * Names NewsRepository also as NewsDataSource; both mean the same type.
 */
package unnamed

typealias NewsDataSource = NewsRepository
