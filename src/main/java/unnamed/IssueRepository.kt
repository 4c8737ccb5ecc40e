package unnamed

import app.cash.sqldelight.coroutines.asFlow as asQueryFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull as mapToOneOrNullIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext

class IssueRepository(private val dataService: IssuePageDao,
                      private val blissAPI: NetworkApi,
                      private val appDispatchers: CoroutineContexts,
                      private val syncTrigger: BookmarkSyncWorker,
                      private val issueHelper: DeletionComponent,
                      private val networkInfo: NetworkInfo2) : IssueCatalogRepository {

    override suspend fun loadIssues() = withContext(appDispatchers.dbContext) {
        dataService.magazines()
    }

    override suspend fun updateIssues(
            magazines: ArrayList<IssueRecord>) {
        withContext(appDispatchers.dbContext) {

            var newMagazines = magazines

            // Get all issues with an existing record in the database.
            val magazineIds = magazines.map { it.magazineId }
            // Only stored records that are bookmarked are kept.
            val magazineWithBookmark = dataService.magazines(magazineIds.toTypedArray())
                    .filter { it.isBookmarked }

            magazineWithBookmark.forEach { magazineRecord ->
                val shouldBeDeleted = with(newMagazines) {
                    none { it.magazineId == magazineRecord.magazineId }
                }
                // A bookmarked issue missing from the incoming list is added back, and the list is
                // sorted again newest first.
                if (shouldBeDeleted) {
                    val mutableList = newMagazines.toMutableList()
                    mutableList.add(magazineRecord)
                    mutableList.sortByDescending { it.date }
                    newMagazines = ArrayList(mutableList)
                }
            }

            // Delete all issues attached to issue with a bookmark.
            magazineWithBookmark.forEach {
                // Every bookmarked issue is deleted, whether or not it is in the incoming list,
                // before replace writes newMagazines.
                issueHelper.deleteIssueSuspend(it.magazineId)
            }

            // Insert new list.
            dataService.replace(newMagazines)
        }
    }

    override suspend fun clearIssues() {
        withContext(appDispatchers.dbContext) {
            dataService.clear()
        }
    }

    /**
     * Reads the bookmarked local copies of the given issues, fetches them again when the network
     * allows it, then replaces the stored issues with the given list, the fetched copies, kept
     * bookmarked, in place of their entries.
     *
     * @param nbaIssues a list of API issues to put in database
     */
    override suspend fun syncIssues(nbaIssues: ArrayList<IssueRecord>) {

        // 1. Get the local issue from database
        val cachedIssues = withContext(appDispatchers.dbContext) {
            // Issues with no stored record, or not bookmarked, are dropped.
            nbaIssues.mapNotNull { issueRecord ->
                dataService.magazine(issueRecord.magazineId)?.takeIf { it.isBookmarked }
            }
        }

        // 2. Fetch the locally bookmarked issues
        if (cachedIssues.isNotEmpty()) {
            // Runs only when at least one bookmarked copy exists; the fetched box is narrowed to
            // those ids, and each fetched copy takes its entry's place in the list.
            runWithNetwork("fetchMissingIssues", networkInfo, {
                blissAPI.getMagazinesBox()
            }, { magazines ->
                val cachedIds = cachedIssues.map { it.magazineId }
                magazines.filter { it.magazineId in cachedIds }.map { it.toIssueEntity(true) }
            })?.forEach { fetched -> nbaIssues.replaceAll { if (it.magazineId == fetched.magazineId) fetched else it } }
        }

        // 3. Replace the stored issues with the API list
        withContext(appDispatchers.dbContext) {
            // Stored newest first, as in updateIssues.
            dataService.replace(nbaIssues.sortedByDescending { it.date })
        }
    }

    suspend fun isMagazineComplete(ed: IssueRecord): Boolean {
        val download = observeIssue(ed.magazineId)
        // Suspends until the issue exists with non-null progress; only exactly 100 counts as
        // complete.
        val currentProgress = download.mapNotNull {
            it?.downloadProgress
        }.first()
        return currentProgress == 100
    }

    fun observeIssue(id: String): Flow<IssueRecord?> {
        val localSource = dataService.localSource
        val issueQueries = (localSource.appDatabase as AppDatabase).issueQueries
        return issueQueries.issue(id, localSource::magazineMapper)
                .asQueryFlow()
                .mapToOneOrNullIn(localSource.appDispatchers.dbContext)
    }

    suspend fun refreshIssue(progress: Int, bookmark: Bookmark2) {
        withContext(appDispatchers.dbContext) {
            dataService.replace(progress, bookmark.magazineId, bookmark.issueDate, null)
        }
        // Sync is triggered only after the database write has finished.
        syncTrigger.trigger()
    }
}
