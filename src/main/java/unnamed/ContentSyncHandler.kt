/*
 * Holds a local and a remote content repository plus a content converter, all as private
 * properties.
 */
package unnamed

class ContentSyncHandler(
    private val local: LocalContentRepository,
    private val remote: RemoteContentRepository,
    private val converter: ContentConverter
)
