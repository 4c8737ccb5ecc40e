/*
 * Reads the raw answer map under the MobileLoginWithGoogle key into MobileLoginWithGoogleData.
 */
package unnamed

import com.apollographql.apollo3.api.Query

/** Reads MobileLoginWithGoogleQuery's answer into [MobileLoginWithGoogleData]. */
object MobileLoginWithGoogleQueryDataAdapter : ReadOnlyDataAdapter<Query.Data>() {
    @Suppress("UNCHECKED_CAST")
    override fun read(data: Map<String, Any?>): Query.Data {
        // A missing or null session gives data with all three fields null; a value of another type
        // throws ClassCastException.
        val session = data["MobileLoginWithGoogle"] as Map<String, Any?>?
        return MobileLoginWithGoogleData(session?.get("accessToken") as String?, session?.get("refreshToken") as String?, session?.get("userId") as String?)
    }
}
