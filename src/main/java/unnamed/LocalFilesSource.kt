package unnamed

/** The ids of the articles kept on the device for offline reading: the news the user saved in [storage]. */
class LocalFilesSource(private val storage: UserStore, kind: Int) : () -> Set<String> {
    override fun invoke(): Set<String> = storage.savedNews.savedNews().mapTo(HashSet()) { it.apiId }
}
