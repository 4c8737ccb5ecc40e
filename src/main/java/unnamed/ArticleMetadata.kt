/*
 * Exposes a shared TypeRef for Article, whose only listed key field is id.
 */
package unnamed

public sealed class ArticleMetadata {
  public companion object Defaults {
    public val articleKeyType: TypeRef = TypeRef(
      "Article",
      listOf(
        "id",
      ),
      emptyList(),
      emptyList(),
    )
  }
}
