package unnamed

import com.telsanex.data.model.magazine.IssueDataObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The issues of [year] in [shop], read once from the backend. Kind 1 is a shop's year. */
class YearIssuesFlow(
    @Suppress("unused") kind: Int,
    private val api: ApiService,
    private val shop: String,
    private val year: String,
    private val mapping: IssueMapping
) : Flow<List<IssueDataObject>> {
    override suspend fun collect(collector: FlowCollector<List<IssueDataObject>>) {
        collector.emit(mapping(api.getShopParutions(shop, year)))
    }
}
