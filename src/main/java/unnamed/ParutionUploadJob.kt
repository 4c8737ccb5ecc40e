/*
 * Refreshes one issue. It records a timestamp, gets a token, and on success stores the issue and
 * its table of contents, then starts a background regen. Failures are logged, and cleanup runs on
 * every path.
 */
package unnamed

import com.telsanex.bliss.network.model.APIParutionElisa
import kotlinx.coroutines.launch

suspend fun DeletionComponent.uploadParution(uploadItem: Issue) {
    val db = parutionStore
    val now = System.currentTimeMillis()
    val elisaId = uploadItem.id
    db.saveTimestamp(elisaId, now, true)
    val token = fetchToken(uploadItem)
    if (token == null) {
        Logger.log(*arrayOfNulls<Any>(0))
    } else {
        runCatching {
            val response = api.getParution(token.value, "pdf, jpg")
            if (response.response.isSuccessful) {
                val apiParution = response.body as APIParutionElisa?
                if (apiParution != null) {
                    parutionStore.negotiate(apiParution)
                }
                // The table of contents is saved even when the issue body was null.
                api.getToc(elisaId).body?.let { parutionStore.saveToc(elisaId, it) }
                CoroutineScopes.create(AppDispatchers.worker)
                    .launch(appDispatchers.ioContext.plus(errorHandler)) {
                        regen(uploadItem)
                    }
            }
        }.onFailure { Logger.log(it) }
    }
    cleanup(uploadItem)
}
