/*
 * Room migration from schema 11 to 12 that adds out_of_quota_policy to the workspec table.
 */
package unnamed

import androidx.room.migration.Migration as DatabaseMigration
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase

internal class Migration11To12(
    startVersion: Int,
    endVersion: Int
) : DatabaseMigration(startVersion, endVersion) {

    override fun migrate(db: SqlDatabase) {
        // SQLite needs a default to add a NOT NULL column, so existing rows get 0.
        db.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
    }

    companion object {
        @JvmField
        val instance = Migration11To12(11, 12)
    }
}
