// Stands in for the magazine backend's data: the small catalogue that MagazineBackendServer serves.
package magazinebackend

/** One issue ("parution") of the catalogue: its id, title, reading hash and number of pages. */
class CatalogIssue(val id: String, val name: String, val hash: String, val pageCount: Int)

object MagazineCatalog {
    val issues = listOf(
        CatalogIssue("1001", "Numéro de janvier", "h1001", 4),
        CatalogIssue("1002", "Numéro de février", "h1002", 6),
        CatalogIssue("2001", "Hors-série été", "h2001", 3)
    )
}
