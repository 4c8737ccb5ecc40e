package unnamed

import com.telsanex.bliss.network.model.APITitleParution
import com.telsanex.data.model.magazine.IssueDataObject
import retrofit2.HttpException

/**
 * The issues of the titles in a backend answer, newest first; an error status throws
 * [HttpException]. [api] and [kind] are what the shop's screen hands every mapping.
 */
class IssueMapping(
    private val mapper: MagazineMapper,
    @Suppress("unused") api: ApiService,
    @Suppress("unused") kind: Int
) : (BackendResponse<List<APITitleParution>>) -> List<IssueDataObject> {
    override fun invoke(answer: BackendResponse<List<APITitleParution>>): List<IssueDataObject> {
        val titles = answer.body ?: throw HttpException(answer.response)
        return titles.flatMap { title -> title.parutions.orEmpty().map { mapper.map(title, it) } }
            .sortedByDescending { it.releaseDate }
    }
}
