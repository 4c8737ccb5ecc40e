/*
 * Sends three API operations, each carrying the given access token as its auth header, and
 * extracts typed data from the replies. verify runs on every construction.
 */
package unnamed

internal class VideoRepository(private val api: Api) {
    init {
        verify()
    }

    /**
     * Returns null when video, source or url is missing.
     */
    suspend fun fetchVideoUrl(accessToken: String?): String? = api.query(VideoUrlQuery())
        .apply { setAuthHeader(accessToken) }.submit().extractData<VideoUrlData>().video?.source?.url

    suspend fun submitVideo(
        accessToken: String?,
        id: String?,
        title: String?,
        caption: String?,
        videoUrl: String?
    ) = api.mutation(
        SubmitVideoMutation(videoUrl, id, caption, title))
        .apply { setAuthHeader(accessToken) }.submit().extractData<SubmitVideoData>()

    /**
     * Returns an empty list when the user, paymentSubscriptions or subscriptions is missing.
     */
    suspend fun fetchVideoIds(
        accessToken: String?
    ): List<String> =
        api.query(UserQuery())
            .apply { setAuthHeader(accessToken) }.submit().extractData<UserData>().user?.paymentSubscriptions?.subscriptions?.toList()
            ?: emptyList()
}
