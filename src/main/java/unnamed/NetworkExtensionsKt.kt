package unnamed

import okhttp3.Headers
import okhttp3.OkHttpClient

fun ClientBuilder.installEngines(okHttpClient: OkHttpClient){
    httpEngine = OkHttpEngineAdapter(okHttpClient)
    webSocketEngine = OkHttpWebSocketAdapter(okHttpClient)
}

fun List<HttpHeader>.toHeaders(): Headers{
    val builder = Headers.Builder()
    this.forEach(){
        // add keeps duplicates, so repeated header names stay as separate values in list order.
        builder.add(it.name, it.value)
    }
    return builder.build()
}
