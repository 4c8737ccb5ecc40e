package unnamed

/** Frees the space taken by downloaded issues (see [DeletionJob]). */
class DeletionComponent(
    val repository: DataService,
    val fileStore: StorageHelper,
    val pageCache: MutableMap<String, UriBase>
)
