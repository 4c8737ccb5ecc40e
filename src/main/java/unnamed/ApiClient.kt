package unnamed

import android.content.Context

/** The connect SDK's API client: its session storage and its GraphQL session for [settings]. */
class ApiClient(val context: Context, val storage: SessionStorage, val settings: ApiSettings) {
    val session = ApiSession(settings)
}
