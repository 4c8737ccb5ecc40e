/*
 * Turns an ApolloRequest into an HttpRequest, either a POST with a composed body or a GET with
 * every field in the URL query, and hands it with the original request to HttpRequestFlowBlock,
 * returning a BlockFlow around that block. Three fixed operation headers come first, then any
 * headers carried by the request. Unset options default to POST, sending the document and not
 * sending APQ extensions. dispose releases each interceptor and then the parser; buildRequest
 * copies a Response2 and attaches a request UUID and the metadata's headers.
 */
package unnamed

import java.util.UUID

internal class HttpNetworkTransport(
    serverConfig: ServerConfig,
    val parser: HttpParser,
    interceptors: ArrayList<Interceptor>,
    val debug: Boolean,
) : HttpTransport {
    val serverConfig: RequestComposer = serverConfig
    val interceptors: List<Interceptor> = interceptors
    val eventListener = HttpEventListener(this, 1)

    override fun execute(request: ApolloRequest): ItemStore {
        // Throws NullPointerException when the execution context holds no CustomScalarAdapters.
        val customScalarAdapters = request.executionContext[CustomScalarAdapters]!!
        // The constructor only accepts a ServerConfig, so this cast back from the
        // RequestComposer-typed field holds.
        val composer = serverConfig as ServerConfig

        val adapters = request.executionContext[CustomScalarAdapters] ?: CustomScalarAdapters.Empty

        // Request headers are appended after the three fixed ones, so a duplicate name is kept
        // twice rather than replaced.
        val allHeaders = buildList {
            add(HeaderEntry("X-APOLLO-OPERATION-ID", request.operation.id()))
            add(HeaderEntry("X-APOLLO-OPERATION-NAME", request.operation.name()))
            add(HeaderEntry("Accept", "multipart/mixed; deferSpec=20220824, application/json"))
            request.httpHeaders?.let {
                addAll(it)
            }
        }

        val sendApqExtensions = request.sendApqExtensions ?: false
        val sendDocument = request.sendDocument ?: true

        val httpRequest = when(request.httpMethod ?: HttpMethod.Post) {
            HttpMethod.Post -> {
                // The document text when sendDocument is true, otherwise null; it goes to
                // composePostParams along with the APQ flag.
                val extensions = if (sendDocument) request.operation.document() else null
                val requestHeaders = allHeaders.toMutableList()
                val buffer = DataBuffer()

                val operation = request.operation
                val writer = BodyWriter(buffer, null)

                val map = RequestBodyBuilder.composePostParams(writer, operation, adapters, sendApqExtensions, extensions)

                // Drains everything composePostParams wrote into the buffer.
                val body = buffer.readByteString(buffer.size)

                HttpRequest(
                    method = HttpMethod.Post,
                    url = composer.url,
                    headers = requestHeaders,
                    body = if (map.isEmpty()) {
                        EmptyBody(body)
                    } else {
                        MapBody(map, body)
                    }
                )
            }

            HttpMethod.Get -> {
                // mutableMapOf keeps insertion order, so the query lists operationName, variables,
                // then query and extensions when present.
                val parameters = mutableMapOf<String, String>()
                    parameters["operationName"] = request.operation.name()
                    val variablesBuffer = DataBuffer()
                    val variablesWriter = UploadAwareWriter(BodyWriter(variablesBuffer, null))
                    variablesWriter.beginObject()
                    request.operation.serializeVariables(variablesWriter, adapters)
                    variablesWriter.endObject()
                    // Variables pass through UploadAwareWriter, so any upload seen there makes
                    // this fail with IllegalStateException.
                    check(variablesWriter.uploads.isEmpty()) {
                        "FileUpload and Http GET are not supported at the same time"
                    }
                    parameters["variables"] = variablesBuffer.readUtf8()
                    if (sendDocument) {
                        parameters["query"] = request.operation.document()
                    }
                    if (sendApqExtensions) {
                        // Example: operation id "abc" gives
                        // {"persistedQuery":{"version":1,"sha256Hash":"abc"}}.
                        val extensionsBuffer = DataBuffer()
                        val writer = BodyWriter(extensionsBuffer, null)
                        writer.beginObject()
                        writer.name("persistedQuery")
                        writer.beginObject()
                        writer.name("version")
                        writer.value(1)
                        writer.name("sha256Hash")
                        writer.value(request.operation.id())
                        writer.endObject()
                        writer.endObject()
                        parameters["extensions"] = extensionsBuffer.readUtf8()
                    }
                    val sb = StringBuilder()
                    sb.append(composer.url)
                    // Example: "/graphql?x=1" gets "&operationName=..." appended, while "/graphql"
                    // gets "?operationName=..." and later pairs use '&'; each key and value is
                    // URL-encoded.
                    var hasQuery = composer.url.contains("?")
                    parameters.forEach { (key, value) ->
                        if (hasQuery) {
                            sb.append('&')
                        } else {
                            sb.append('?')
                            hasQuery = true
                        }
                        sb.append(QueryBuilder.urlEncode(key))
                        sb.append('=')
                        sb.append(QueryBuilder.urlEncode(value))
                    }

                val requestHeaders = allHeaders.toMutableList()

                HttpRequest(
                    method = HttpMethod.Get,
                    url = sb.toString(),
                    headers = requestHeaders,
                    body = null,
                )
            }
        }

        val block = HttpRequestFlowBlock(this, httpRequest, request, customScalarAdapters, null)
        return BlockFlow(block)
    }

    override fun dispose() {
        interceptors.forEach(Interceptor::dispose)
        parser.dispose()
    }

    companion object {
        @JvmStatic
        fun buildRequest(httpNetworkTransport: HttpNetworkTransport, response: Response2, requestUuid: UUID, metadata: RequestMetadata, millis: Long): Response2 {
            // The copy keeps the original response's data and adds the UUID plus an
            // ExtensionRecord built from metadata.headers.
            val builder = response.newBuilder()
            builder.requestUuid = requestUuid
            // These values are read but not used.
            ExtensionRecord.Key
            Clock.marker
            System.currentTimeMillis()
            metadata.statusCode
            builder.addExecutionContext(ExtensionRecord(metadata.headers))
            return builder.build()
        }
    }
}
