package unnamed

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import com.telsanex.data.model.news.FocusPoint
import java.time.OffsetDateTime

/** The feed database's News statements; [adapter] encodes the typed columns. */
class NewsQueries(driver: SqlDriver, val adapter: NewsAdapter) : KioskQueries(driver), Transacter by object : TransacterImpl(driver) {} {

    /** Writes a news row, replacing the row of the same apiId; its modification date is its publication date. The caller notifies the News queries. */
    fun insertNews(
        apiId: String?,
        title: String?,
        authors: String?,
        publicationDate: OffsetDateTime?,
        readingTime: Int?,
        picUrl: String?,
        source: String?,
        body: String?,
        mainTagName: String?,
        mainTagSlug: String?,
        isPremium: Boolean,
        ratio: Float,
        focusPoint: FocusPoint?,
        categoryName: String?,
    ) {
        driver.execute(
            INSERT_ID,
            "INSERT OR REPLACE INTO News(apiId, title, authors, publicationDate, readingTime, picUrl, source, " +
                "body, mainTagName, mainTagSlug, isPremium, ratio, focusPoint, categoryName, modificationDate) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            15,
            InsertStatementBinder(
                this, publicationDate, apiId, title, authors, readingTime, picUrl, source, body,
                mainTagName, mainTagSlug, isPremium, ratio, focusPoint, categoryName,
            ),
        )
    }

    private companion object {
        const val INSERT_ID = 1_201_556_720
    }
}
