/*
 * Makes PathRef another name for Url, interchangeable with it everywhere.
 */
package unnamed

typealias PathRef = Url
