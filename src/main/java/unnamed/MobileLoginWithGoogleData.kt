package unnamed

import com.apollographql.apollo3.api.Query

/** What MobileLoginWithGoogleQuery answers: the session opened with the Google token. */
class MobileLoginWithGoogleData(val accessToken: String?, val refreshToken: String?, val userId: String?) : Query.Data
