/*
 * Carries a ContentRepository set after construction; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package unnamed

class ContentHolder {
    lateinit var repository: ContentRepository
}
