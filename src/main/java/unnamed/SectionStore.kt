/*
 * Holds a content client and a dispatcher set; no members are declared.
 */
package unnamed

class SectionStore(private val contentClient: ContentClient, private val dispatchers: DispatcherSet)
