package unnamed

/** Articles of any of the categories [ids]. */
data class ArticlesFilter(val ids: List<*>) {
    fun toMap(): Map<String, Any?> = mapOf("categoryIds" to ids)
}
