package unnamed

import app.cash.sqldelight.ColumnAdapter
import com.telsanex.data.model.news.FocusPoint
import java.time.OffsetDateTime

/** The column adapters of a news article row: its typed columns to their stored form. */
class ArticleAdapters(
    val readingTimeAdapter: ColumnAdapter<Int, Long>,
    val publishedAtAdapter: ColumnAdapter<OffsetDateTime, String>,
    val editedAtAdapter: ColumnAdapter<OffsetDateTime, String>,
    val tagsAdapter: ColumnAdapter<List<String>, String>,
    val scoreAdapter: ColumnAdapter<Float, Double>,
    val focusPointAdapter: ColumnAdapter<FocusPoint, String>
)
