// Stands in for the unidentified network SDK's call builders that ApiRequestService
// reaches on its client (Api).
package unnamed

import org.json.JSONArray
import org.json.JSONObject

fun Api.createRequest(request: Request2): SdkCall = SdkCall(this, JSONObject())

fun Api.createListRequest(request: ListRequest): SdkCall =
    SdkCall(this, JSONArray(request.requests.orEmpty().map { JSONObject() }))

fun Api.createEntityListRequest(request: ListRequestAlt): SdkCall =
    SdkCall(this, JSONArray(request.entities.orEmpty().map { JSONObject() }))
