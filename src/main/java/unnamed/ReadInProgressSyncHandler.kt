/*
 * Keeps a converter and a repository privately and defines no methods of its own.
 */
package unnamed

class ReadInProgressSyncHandler(
    private val converter: ReadInProgressConverter,
    private val repository: ReadInProgressMagazineRepository
)
