/*
 * Gives IssueAdapter the second name MagazineListAdapter; both mean one type.
 */
package unnamed

typealias MagazineListAdapter = IssueAdapter
