// Stands in for the magazine backend's data: the small catalogue that MagazineBackendDispatcher serves.
package magazinebackend

/** A brand of the catalogue, with its place on the kiosk home. */
class CatalogBrand(val id: String, val title: String, val description: String, val position: Int)

/** A title (a magazine) of [brandId], with its place on the kiosk home. */
class CatalogTitle(val id: String, val name: String, val brandId: String, val position: Int)

/** An article of an issue, on [pages] of it. */
class CatalogArticle(val id: String, val title: String, val pages: IntRange)

/**
 * One issue ("parution") of the catalogue: its id, title, reading hash and number of pages, and,
 * for the kiosk, its title, number, release date, price (free or a store product) and cover ratio;
 * and for its table of contents, its articles.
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
    val formatRatio: Float = 0.75f,
    val articles: List<CatalogArticle> = emptyList()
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
        CatalogIssue(
            "1001", "Numéro de janvier", "h1001", 4, "t1", 101, "2024-01-05",
            articles = listOf(CatalogArticle("a11", "L'hiver en montagne", 1..2), CatalogArticle("a12", "Recettes du froid", 3..4))
        ),
        CatalogIssue(
            "1002", "Numéro de février", "h1002", 6, "t1", 102, "2024-02-05", free = true,
            articles = listOf(
                CatalogArticle("a21", "Édito", 1..1), CatalogArticle("a22", "Brèves", 1..2),
                CatalogArticle("a23", "Le dossier du mois", 3..5), CatalogArticle("a24", "Jeux", 6..6)
            )
        ),
        CatalogIssue(
            "2001", "Hors-série été", "h2001", 3, "t2", 1, "2024-07-01",
            articles = listOf(CatalogArticle("a31", "Les plages", 1..1), CatalogArticle("a32", "Carnet de route", 2..3))
        )
    )
}
