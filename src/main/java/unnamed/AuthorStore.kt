/*
 * Holds a content client and dispatchers as private dependencies and declares nothing else.
 */
package unnamed

class AuthorStore(private val contentClient: ContentClient, private val dispatchers: DispatcherSet)
