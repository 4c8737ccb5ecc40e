package unnamed

import com.apollographql.apollo3.api.Optional

/** Who asks for their user data: the brand, the level of content, and the reader's credentials. */
data class UserDataInput(
    val contentLevel: ContentLevel,
    val brand: Map<String, Any?>,
    val position: Optional<Int>,
    val token: Optional<String>,
    val secret: Optional<String>,
) {
    fun toMap(): Map<String, Any?> = mutableMapOf<String, Any?>("contentLevel" to contentLevel.name, "brand" to brand).also {
        Optionals.putIfPresent(it, "position", position)
        Optionals.putIfPresent(it, "token", token)
        Optionals.putIfPresent(it, "secret", secret)
    }
}
