// Stands in for the magazine backend's data: the small catalogue that MagazineBackendDispatcher serves.
package magazinebackend

/** A brand of the catalogue, with its place on the kiosk home. */
class CatalogBrand(val id: String, val title: String, val description: String, val position: Int)

/** A title (a magazine) of [brandId], with its place on the kiosk home. */
class CatalogTitle(val id: String, val name: String, val brandId: String, val position: Int)

/**
 * One issue ("parution") of the catalogue: its id, title, reading hash and number of pages, and,
 * for the kiosk, its title, number, release date, price (free or a store product) and cover ratio.
 */
class CatalogIssue(
    val id: String,
    val name: String,
    val hash: String,
    val pageCount: Int,
    val titleId: String = "t1",
    val number: Int = 1,
    val releaseDate: String = "2024-01-01",
    val free: Boolean = false,
    val formatRatio: Float = 0.75f
) {
    val storeProductId: String? get() = if (free) null else "issue_$id"
}

object MagazineCatalog {
    /** The shop whose catalogue this is. */
    const val SHOP = "prismashop"

    val brands = listOf(
        CatalogBrand("b1", "Magazines", "Les magazines du groupe", 1)
    )

    val titles = listOf(
        CatalogTitle("t1", "Le Mensuel", "b1", 1),
        CatalogTitle("t2", "Les Hors-séries", "b1", 2)
    )

    val issues = listOf(
        CatalogIssue("1001", "Numéro de janvier", "h1001", 4, "t1", 101, "2024-01-05"),
        CatalogIssue("1002", "Numéro de février", "h1002", 6, "t1", 102, "2024-02-05", free = true),
        CatalogIssue("2001", "Hors-série été", "h2001", 3, "t2", 1, "2024-07-01")
    )
}
