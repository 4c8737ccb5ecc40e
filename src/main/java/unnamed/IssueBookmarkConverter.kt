/*
 * A ContentConverter that adds no members or state of its own.
 */
package unnamed

class IssueBookmarkConverter : ContentConverter
