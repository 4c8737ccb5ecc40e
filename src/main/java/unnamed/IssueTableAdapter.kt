package unnamed

import app.cash.sqldelight.ColumnAdapter

/** The column adapters of the issue table: its list column stored as text. */
class IssueTableAdapter(val listAdapter: ColumnAdapter<List<String>, String>)
