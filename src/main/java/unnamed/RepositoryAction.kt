/*
 * Pairs a content repository with an Int kind and exposes no members.
 */
package unnamed

class RepositoryAction(private val repository: ContentRepository, private val kind: Int)
