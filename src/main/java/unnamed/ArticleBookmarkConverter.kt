/*
 * A ContentConverter with no members of its own and a no-argument constructor.
 */
package unnamed

class ArticleBookmarkConverter : ContentConverter
