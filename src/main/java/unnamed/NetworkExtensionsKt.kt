/*
 * Wires one OkHttpClient into an Apollo client builder and turns Apollo header lists into OkHttp
 * Headers.
 */
package unnamed

import com.apollographql.apollo3.ApolloClient.Builder as ClientBuilder
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.network.http.DefaultHttpEngine as OkHttpEngineAdapter
import com.apollographql.apollo3.network.ws.DefaultWebSocketEngine as OkHttpWebSocketAdapter
import okhttp3.Headers
import okhttp3.OkHttpClient

fun ClientBuilder.installEngines(okHttpClient: OkHttpClient){
    // Both engines share one client, so HTTP and WebSocket traffic use the same configuration.
    httpEngine(OkHttpEngineAdapter(okHttpClient))
    webSocketEngine(OkHttpWebSocketAdapter(okHttpClient))
}

fun List<HttpHeader>.toHeaders(): Headers{
    val builder = Headers.Builder()
    this.forEach(){
        // add keeps repeated names as separate entries, in list order.
        builder.add(it.name, it.value)
    }
    return builder.build()
}
