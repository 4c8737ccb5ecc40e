/*
 * Declares a Retrofit interface with one suspend GET to images/{account}/compteur.php, filling the
 * path from account, the Referer header from referer, and every other argument as a query
 * parameter.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.HTTP
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Sends a page-view hit to the audience counter script.
 */
interface CounterApi {
    /**
     * Retrofit URL-encodes account into the path, leaves out the timestamp parameter when it is
     * null, and with Response<Unit> callers read only the status and headers, not a body.
     */
    @HTTP(method = "GET", path = "images/{account}/compteur.php")
    suspend fun trackVisit(
        @Path("account") account: String,
        @Header("Referer") referer: String,
        @Query("nom") name: String,
        @Query("tps") time: String,
        @Query("ecran") widthSize: String,
        @Query("origine") origine: String,
        @Query("origine_force") origine_force: String,
        @Query("frame") frame: String,
        @Query("ParaElnovel") counterSpecial: String,
        @Query("CompteurExtranet") counterExtranet: String,
        @Query("ParaPage") page: String,
        @Query("ParaProfiling") profil: String,
        @Query("ParaCompte") paraAccount: String,
        @Query("ParaRoi") roi: String,
        @Query("ojd_version") ojdVersion: Int,
        @Query("cookie") cookie: Int,
        @Query("deja_cookie") dejaCookie: Int,
        @Query("version") version: Int,
        @Query("id") idCookie: String,
        @Query("id_int") idCookieInt: String,
        @Query("compteur_mois") counterMonth: Int,
        @Query("compteur_jour") counterDay: Int,
        @Query("deja_id") dejaId: Int,
        @Query("vu_diff_jour") vuDiffJour: Int,
        @Query("vu_time_prec") vuTimePrec: String,
        @Query("page_js") urlWebSite: String,
        @Query("timestamp") timestamp: String?
    ): Response<Unit>
}
