/*
 * Declares the backend's HTTP endpoints as suspend Retrofit calls; the request path comes from
 * each annotation, except in fetchUrl, whose @Url argument replaces it. Every call but fetchUrl
 * and the two byHash ticket calls wraps its result in ApiResponse, the local alias for
 * BackendResponse. The parution, page and article client endpoints identify their target by a
 * token or ticket path segment, and the rights, ticket and tracking POSTs carry the
 * x-auth-provider header.
 */
package unnamed

import com.telsanex.bliss.network.model.APIDevices
import com.telsanex.bliss.network.model.APILastIssue
import com.telsanex.bliss.network.model.APIMonoBrandCatalog
import com.telsanex.bliss.network.model.APINews
import com.telsanex.bliss.network.model.APINewsInfo
import com.telsanex.bliss.network.model.APIPageContent
import com.telsanex.bliss.network.model.APIParutionCatalogElisa
import com.telsanex.bliss.network.model.APIParutionElisa
import com.telsanex.bliss.network.model.APIParutionElisaTOC
import com.telsanex.bliss.network.model.APIProduct
import com.telsanex.bliss.network.model.APIRights
import com.telsanex.bliss.network.model.APITitleParution
import com.telsanex.bliss.network.model.APIToken
import com.telsanex.bliss.network.model.ApiArticleTrackingEvent
import com.telsanex.bliss.network.model.ApiIssueTrackingEvent
import com.telsanex.bliss.network.model.ApiStoreInfo
import com.telsanex.bliss.network.model.ApiTracking
import com.telsanex.bliss.network.model.body.APIDevicesQueryBody
import com.telsanex.bliss.network.model.body.APIDevicesRemoveBody
import com.telsanex.bliss.network.model.body.APIParutions
import com.telsanex.bliss.network.model.body.APIReceiptsBody
import okhttp3.ResponseBody
import unnamed.BackendResponse as ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    /**
     * No result type: the response body is dropped and the caller learns only whether the call
     * went through, while the no-cache header asks any cache to revalidate rather than serve a
     * stored copy.
     */
    @GET
    @Headers("Cache-Control: no-cache")
    suspend fun fetchUrl(@Url url: String)

    @GET("catalogApps/home?field=brands")
    suspend fun getBrandCatalog(): ApiResponse<ApiStoreInfo>

    /**
     * The static x-source-id header is sent on every call of this method alone; the POST variant
     * below does not send it.
     */
    @Headers("x-source-id: preview")
    @GET("client/ticket/byHash/{hashParution}")
    suspend fun getTicketByHash(@Path("hashParution") parution: String): APIToken

    @GET("client/parution/{token}")
    suspend fun getParution(
        @Path("token") token: String,
        @Query("pageType") format: String
    ): ApiResponse<APIParutionElisa>

    /**
     * Retrofit leaves a null format out of the query string, so pageType is sent only when given;
     * page is written as a plain number into the path.
     */
    @GET("client/page/{token}/{page}")
    suspend fun getClientPage(
        @Path("token") token: String,
        @Path("page") page: Int,
        @Query("pageType") format: String?
    ): ApiResponse<APIPageContent>

    @GET("client/toc/{id}")
    suspend fun getToc(@Path("id") id: String): ApiResponse<APIParutionElisaTOC>

    @GET("catalogApps/parution/{id}")
    suspend fun getCatalogParution(@Path("id") id: String): ApiResponse<APIParutionCatalogElisa>

    /**
     * A null version drops the x-version-ppr header from the request, while provider is always
     * sent.
     */
    @POST("rights/getAllRights")
    suspend fun getAllRights(
        @Header("x-auth-provider") provider: String,
        @Header("x-version-ppr") version: Int?,
        @Body body: APIReceiptsBody
    ): ApiResponse<APIRights>

    @POST("parution/getParutions")
    suspend fun getParutions(@Body parutions: APIParutions): ApiResponse<List<APILastIssue>>

    /**
     * Same path as getTicketByHash but POSTed with an auth provider and a body; a null articleId
     * leaves the article query out.
     */
    @POST("client/ticket/byHash/{hashParution}")
    suspend fun postTicketByHash(
        @Header("x-auth-provider") provider: String,
        @Path("hashParution") parution: String,
        @Query("article") articleId : String?,
        @Body body: Any?
    ): APIToken

    @POST("apps/getDeviceList")
    suspend fun getDevices(@Body body: APIDevicesQueryBody): ApiResponse<APIDevices>

    /**
     * Posts to the same path as getDevices; the two calls differ only in the body type they
     * serialize.
     */
    @POST("apps/getDeviceList")
    suspend fun removeDevices(@Body body: APIDevicesRemoveBody): ApiResponse<APIDevices>

    @GET("article/inf/{idMagazine}/{idArticle}")
    suspend fun getArticleInfo(
        @Path("idMagazine") idMagazine: String,
        @Path("idArticle") idArticle: String
    ): ApiResponse<APINewsInfo>

    /**
     * format is omitted when null; the article comes back as an untyped ResponseBody inside the
     * wrapper, left for the caller to read.
     */
    @GET("client/article/{ticket}/{articleId}")
    suspend fun getClientArticle(
        @Path("ticket") ticket: String,
        @Path("articleId") articleId: String,
        @Query("format") format: String?
    ): ApiResponse<ResponseBody>

    // region Tracking
    @POST("article/inc")
    suspend fun postArticleTracking(@Header("x-auth-provider") provider: String, @Body content: ApiTracking<ApiArticleTrackingEvent>): ApiResponse<Unit>

    /**
     * Like postArticleTracking, only success matters here: the Unit payload carries no data.
     */
    @POST("parution/inc")
    suspend fun postIssueTracking(@Header("x-auth-provider") provider: String, @Body content: ApiTracking<ApiIssueTrackingEvent>): ApiResponse<Unit>
    // endregion

    // region Store
    @GET("catalogApps/titres")
    suspend fun getTitles(@Query("withParution") nbParutions: Int): ApiResponse<APIMonoBrandCatalog>

    @GET("catalog/{id}/parutions")
    suspend fun getCatalogParutions(@Path("id") id: String): ApiResponse<List<APITitleParution>>

    /** The titles of [shop] with their issues released in [year]. */
    @GET("catalogApps/shop/{shop}/parutions")
    suspend fun getShopParutions(@Path("shop") shop: String, @Query("year") year: String): ApiResponse<List<APITitleParution>>

    @GET("apps/productId")
    suspend fun getProductIds(): ApiResponse<List<APIProduct>>
    // endregion

    @GET("article/getArticles")
    suspend fun getArticles(@Query("uuid") articleIds: String?): ApiResponse<List<APINews>>
}
