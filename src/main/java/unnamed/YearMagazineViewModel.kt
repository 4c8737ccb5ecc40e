/*
 * Builds the magazine stream for one year: a YearIssuesFlow over the repository's API is adapted
 * to results, run on the data source's io dispatcher and wrapped as a DataStream.
 */
package unnamed

import androidx.lifecycle.ViewModel

class YearMagazineViewModel(year: String, magazineRepository: MagazineRepository) : ViewModel() {
    val magazines: DataStream

    init {
        // Casts to concrete types, so any other repository or client implementation throws
        // ClassCastException here.
        val dataSource = (magazineRepository as DefaultMagazineRepository).sources.issueDataSource
        val api = (dataSource.client as MagazineApiClient).magazineApi
        val mapper = MagazineMapper.instance
        this.magazines =
                ResultStreams.fromFlow(
                    FlowOperators.onDispatcher(
                        FlowOperators.adaptResult(
                            YearIssuesFlow(1, api, "prismashop", year, IssueMapping(mapper, api, 1))
                        ),
                        dataSource.dispatchers.io
                    )
                )
    }
}
