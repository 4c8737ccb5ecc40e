package unnamed

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/** The statements of the kiosk database's article table (an issue's articles, their favourite and reading state). */
class ArticleQueries(driver: SqlDriver) : KioskQueries(driver), Transacter by object : TransacterImpl(driver) {} {
    fun transaction(body: (TransactionScope) -> Unit) = transaction(false, body)

    /** Creates the row of [idIssue]'s article [idArticle] when it is missing. */
    fun insertIfMissing(idIssue: String, idArticle: String) {
        driver.execute(null, "INSERT OR IGNORE INTO article(id_issue, id_article) VALUES (?, ?)", 2) {
            bindString(0, idIssue)
            bindString(1, idArticle)
        }
    }
}
