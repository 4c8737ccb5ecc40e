/*
 * Builds the content API's input objects from plain app values. Each nullable value is wrapped by
 * Optionals.ofNullable, and the brand always goes in as a map built by brandInput.
 */
package unnamed

import com.telsanex.data.model.magazine.Brand

/** The content API's inputs, built from the app's values (null for absent). */
object Queries {
    /**
     * The brand input carries only the id key: a brand whose id is b gives mapOf("id" to b).
     */
    fun brandInput(brand: Brand): Map<String, Any?> = mapOf("id" to brand.id)

    /**
     * Position, token and secret are passed to UserDataInput by position, so their order here must
     * match its parameters.
     */
    fun userDataInput(contentLevel: ContentLevel, brand: Brand, position: Int?, token: String?, secret: String?) =
        UserDataInput(contentLevel, brandInput(brand), Optionals.ofNullable(position), Optionals.ofNullable(token), Optionals.ofNullable(secret))

    /**
     * The filter's arguments are named, so each field matches by name even though dateTo comes
     * before dateFrom here.
     */
    fun searchInput(
        brand: Brand,
        contentLevel: ContentLevel?,
        taxonomy: String?,
        tag: String?,
        keywords: String?,
        dateTo: String?,
        dateFrom: String?,
        contentTypes: List<*>?,
        brands: List<*>?,
    ) = ArticleQueryFilter(
        brand = brandInput(brand),
        contentLevel = Optionals.ofNullable(contentLevel),
        taxonomy = Optionals.ofNullable(taxonomy),
        tag = Optionals.ofNullable(tag),
        keywords = Optionals.ofNullable(keywords),
        dateTo = Optionals.ofNullable(dateTo),
        dateFrom = Optionals.ofNullable(dateFrom),
        contentTypes = Optionals.ofNullable(contentTypes),
        brands = Optionals.ofNullable(brands),
    )
}
