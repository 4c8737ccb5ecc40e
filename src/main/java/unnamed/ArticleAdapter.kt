package unnamed

import app.cash.sqldelight.ColumnAdapter

/** The column adapters of the article table: its counters and reading progress. */
class ArticleAdapter {
    lateinit var word_countAdapter: ColumnAdapter<Int, Long>
    lateinit var caracter_countAdapter: ColumnAdapter<Int, Long>
    lateinit var reading_countAdapter: ColumnAdapter<Int, Long>
    lateinit var like_countAdapter: ColumnAdapter<Int, Long>
    lateinit var favorite_stateAdapter: ColumnAdapter<Int, Long>
    lateinit var read_progressAdapter: ColumnAdapter<Float, Double>
}
