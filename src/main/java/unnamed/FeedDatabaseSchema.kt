/*
 * Creates and upgrades the SQLite tables of the news feed. create builds all six tables, their
 * indexes and the Home category in one pass. migrate splits the version range at each callback and
 * hands every slice to migrateSteps, whose blocks each lift the file by one version. Because the
 * constructor is private, callers use the shared instance.
 */
package unnamed

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/**
 * The schema of the news feed database, version 7. A fresh install runs [create]; an older file
 * runs each migration step its version range crosses, with the callbacks run after their step.
 */
class FeedDatabaseSchema private constructor() : SqlSchema<QueryResult.Value<Unit>> {
    /**
     * The driver upgrades up to this number, so it must be one past the last block in migrateSteps
     * (6 to 7); a new block would never run unless this version is raised.
     */
    override val version: Long = 7

    /**
     * Builds the current shape directly and never calls migrateSteps, so each column a new step
     * adds has to be added to these statements too.
     */
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
        // apiId is UNIQUE because Section rows reference it; displayType defaults to 'DEFAULT',
        // the same default that step 2 to 3 gives old rows.
        driver.execute(null, "CREATE TABLE Category (\n" +
                "    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "    apiId TEXT NOT NULL UNIQUE,\n" +
                "    slug TEXT,\n" +
                "    title TEXT,\n" +
                "    position INTEGER NOT NULL DEFAULT 0,\n" +
                "    isRoot INTEGER NOT NULL DEFAULT 0,\n" +
                "    displayType TEXT NOT NULL DEFAULT 'DEFAULT'\n" +
                "    )", 0)
        // apiId is the key that NewsToTag, Section and Video reference; readingTime, ratio,
        // focusPoint and categoryName match what steps 3 to 7 produce on an upgraded file.
        driver.execute(null, "CREATE TABLE News (\n" +
                "    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "    apiId TEXT NOT NULL UNIQUE,\n" +
                "    title TEXT,\n" +
                "    header TEXT,\n" +
                "    category TEXT,\n" +
                "    source TEXT,\n" +
                "    webUrl TEXT,\n" +
                "    body TEXT,\n" +
                "    publicationDate TEXT NOT NULL,\n" +
                "    modificationDate TEXT NOT NULL,\n" +
                "    readingTime INTEGER,\n" +
                "    authors TEXT,\n" +
                "    picUrl TEXT,\n" +
                "    picUrlTemplate TEXT,\n" +
                "    credit TEXT,\n" +
                "    slideshowUrl TEXT,\n" +
                "    mainTagName TEXT,\n" +
                "    mainTagSlug TEXT,\n" +
                "    saved INTEGER NOT NULL DEFAULT 0,\n" +
                "    userSaved INTEGER,\n" +
                "    bodyJs TEXT,\n" +
                "    publicId TEXT,\n" +
                "    format TEXT,\n" +
                "    isPremium INTEGER NOT NULL DEFAULT 0,\n" +
                "    ratio REAL NOT NULL DEFAULT 0.0,\n" +
                "    focusPoint TEXT,\n" +
                "    categoryName TEXT\n" +
                ")", 0)
        // SQLite checks foreign-key targets only when rows are written, so Tag can be created
        // after tables that reference it.
        driver.execute(null, "CREATE TABLE NewsToTag (\n" +
                "    newsId TEXT NOT NULL,\n" +
                "    tagSlug TEXT NOT NULL,\n" +
                "    position INTEGER NOT NULL DEFAULT -1,\n" +
                "    cursor TEXT,\n" +
                "    FOREIGN KEY (newsId) REFERENCES News(apiId) ON DELETE CASCADE,\n" +
                "    FOREIGN KEY (tagSlug) REFERENCES Tag(slug) ON DELETE CASCADE,\n" +
                "    PRIMARY KEY(newsId, tagSlug)\n" +
                ")", 0)
        // A news item appears at most once per category and type; with foreign keys on, deleting
        // either parent removes its rows.
        driver.execute(null, "CREATE TABLE Section (\n" +
                "categoryId TEXT NOT NULL,\n" +
                "newsId TEXT NOT NULL,\n" +
                "type INTEGER NOT NULL DEFAULT -1,\n" +
                "position INTEGER NOT NULL DEFAULT -1,\n" +
                "cursor TEXT,\n" +
                "FOREIGN KEY (categoryId) REFERENCES Category(apiId) ON DELETE CASCADE,\n" +
                "FOREIGN KEY (newsId) REFERENCES News(apiId) ON DELETE CASCADE,\n" +
                "PRIMARY KEY(categoryId, newsId, type)\n" +
                ")", 0)
        // slug must stay UNIQUE, since SQLite only lets NewsToTag's foreign key point at a unique
        // or primary-key column.
        driver.execute(null, "CREATE TABLE Tag (\n" +
                "    id TEXT NOT NULL PRIMARY KEY,\n" +
                "    name TEXT NOT NULL,\n" +
                "    slug TEXT NOT NULL UNIQUE\n" +
                ")", 0)
        // Its News foreign key has no ON DELETE clause, so with foreign keys on, a News row can be
        // deleted only after its videos.
        driver.execute(null, "CREATE TABLE Video (\n" +
                "    newsId TEXT NOT NULL,\n" +
                "    providerId TEXT NOT NULL,\n" +
                "    provider TEXT NOT NULL,\n" +
                "    title TEXT,\n" +
                "    caption TEXT,\n" +
                "    hash INTEGER NOT NULL DEFAULT 0,\n" +
                "    FOREIGN KEY (newsId) REFERENCES News(apiId),\n" +
                "    PRIMARY KEY(newsId, provider, providerId)\n" +
                ")", 0)
        // Every index uses IF NOT EXISTS, like those added in migrate.
        driver.execute(null, "CREATE INDEX IF NOT EXISTS idx_category_apiId ON Category(apiId)", 0)
        driver.execute(null, "CREATE INDEX IF NOT EXISTS idx_category_position ON Category(position)", 0)
        driver.execute(null, "CREATE INDEX IF NOT EXISTS idx_news_apiId ON News(apiId)", 0)
        driver.execute(null, "CREATE INDEX IF NOT EXISTS idx_news_publicId ON News(publicId)", 0)
        driver.execute(null, "CREATE INDEX IF NOT EXISTS idx_news_publicationDate ON News(publicationDate)", 0)
        // One index over both columns serves filters on saved alone or on saved and userSaved, as
        // SQLite can use its leading column.
        driver.execute(null, "CREATE INDEX IF NOT EXISTS idx_news_save_state ON News(saved, userSaved)", 0)
        driver.execute(null, "CREATE INDEX IF NOT EXISTS idx_news_to_tag_position ON NewsToTag(position)", 0)
        driver.execute(null, "CREATE INDEX IF NOT EXISTS idx_news_to_tag_cursor ON NewsToTag(cursor)", 0)
        driver.execute(null, "CREATE INDEX IF NOT EXISTS idx_section_position ON Section(position)", 0)
        driver.execute(null, "CREATE INDEX IF NOT EXISTS idx_section_cursor ON Section(cursor)", 0)
        driver.execute(null, "CREATE INDEX IF NOT EXISTS idx_tag_slug ON Tag(slug)", 0)
        // Seeds the category row with apiId "0", so Section rows can reference it through their
        // categoryId foreign key.
        driver.execute(null, "INSERT INTO Category(apiId, slug, title, position, displayType) VALUES(\"0\", NULL, \"Home\", 0, 'DEFAULT')", 0)
        return QueryResult.Unit
    }

    /**
     * Example: with old 2, new 7 and a callback at 4, migrateSteps(2, 5) runs blocks 2, 3 and 4,
     * then the callback runs, then migrateSteps(5, 7) runs blocks 5 and 6.
     */
    override fun migrate(
        driver: SqlDriver,
        oldVersion: Long,
        newVersion: Long,
        vararg callbacks: AfterVersion
    ): QueryResult.Value<Unit> {
        var lastVersion = oldVersion
        // until excludes newVersion, so a callback at newVersion never runs, while one at
        // oldVersion runs right after the oldVersion block; sorting keeps callbacks in version
        // order whatever order they were passed in.
        for (callback in callbacks.filter { it.afterVersion in oldVersion until newVersion }.sortedBy { it.afterVersion }) {
            // Ending at afterVersion + 1 runs the block that leaves afterVersion, so the callback
            // sees the database at afterVersion + 1.
            migrateSteps(driver, lastVersion, callback.afterVersion + 1)
            callback.block(driver)
            lastVersion = callback.afterVersion + 1
        }
        // Skipped when the last callback sat at newVersion - 1, because its slice already reached
        // newVersion; with no callbacks this runs the whole range.
        if (lastVersion < newVersion) {
            migrateSteps(driver, lastVersion, newVersion)
        }
        return QueryResult.Unit
    }

    /**
     * Block k runs when oldVersion <= k < newVersion, in ascending order, so later blocks can rely
     * on earlier columns; the slices that migrate passes meet end to end, so no block runs twice.
     */
    private fun migrateSteps(driver: SqlDriver, oldVersion: Long, newVersion: Long) {
        // 1 to 2: adds isRoot and the bodyJs, publicId, format and isPremium columns, plus a
        // cursor column with its index on Section and on NewsToTag.
        if (oldVersion <= 1 && newVersion > 1) {
            driver.execute(null, "ALTER TABLE Category ADD COLUMN isRoot INTEGER NOT NULL DEFAULT 0", 0)
            driver.execute(null, "ALTER TABLE News ADD COLUMN bodyJs TEXT", 0)
            driver.execute(null, "ALTER TABLE News ADD COLUMN publicId TEXT", 0)
            driver.execute(null, "ALTER TABLE News ADD COLUMN format TEXT", 0)
            driver.execute(null, "ALTER TABLE News ADD COLUMN isPremium INTEGER NOT NULL DEFAULT 0", 0)
            driver.execute(null, "CREATE INDEX IF NOT EXISTS idx_news_publicId ON News(publicId)", 0)
            driver.execute(null, "ALTER TABLE Section ADD COLUMN cursor TEXT", 0)
            driver.execute(null, "CREATE INDEX IF NOT EXISTS idx_section_cursor ON Section(cursor)", 0)
            driver.execute(null, "ALTER TABLE NewsToTag ADD COLUMN cursor TEXT", 0)
            driver.execute(null, "CREATE INDEX IF NOT EXISTS idx_news_to_tag_cursor ON NewsToTag(cursor)", 0)
        }
        // 2 to 3: existing categories get displayType 'DEFAULT'.
        if (oldVersion <= 2 && newVersion > 2) {
            driver.execute(null, "ALTER TABLE Category ADD COLUMN displayType TEXT NOT NULL DEFAULT 'DEFAULT'", 0)
        }
        // NewsV2 holds only the version-4 columns; ratio, focusPoint and categoryName come from
        // the blocks after it, which run on the renamed table.
        if (oldVersion <= 3 && newVersion > 3) {
            // Rebuilds News by copying, because ALTER TABLE cannot turn bodySize into
            // readingTime in place.
            driver.execute(null, "CREATE TABLE NewsV2 (\n" +
                    "    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "    apiId TEXT NOT NULL UNIQUE,\n" +
                    "    title TEXT,\n" +
                    "    header TEXT,\n" +
                    "    category TEXT,\n" +
                    "    source TEXT,\n" +
                    "    webUrl TEXT,\n" +
                    "    body TEXT,\n" +
                    "    publicationDate TEXT NOT NULL,\n" +
                    "    modificationDate TEXT NOT NULL,\n" +
                    "    readingTime INTEGER,\n" +
                    "    authors TEXT,\n" +
                    "    picUrl TEXT,\n" +
                    "    picUrlTemplate TEXT,\n" +
                    "    credit TEXT,\n" +
                    "    slideshowUrl TEXT,\n" +
                    "    mainTagName TEXT,\n" +
                    "    mainTagSlug TEXT,\n" +
                    "    saved INTEGER NOT NULL DEFAULT 0,\n" +
                    "    userSaved INTEGER,\n" +
                    "    bodyJs TEXT,\n" +
                    "    publicId TEXT,\n" +
                    "    format TEXT,\n" +
                    "    isPremium INTEGER NOT NULL DEFAULT 0\n" +
                    ")", 0)
            // Old bodySize values land in readingTime. isPremium is NOT NULL in the new table,
            // so null values become 0.
            driver.execute(null, "INSERT INTO NewsV2(id, apiId, title, header, category, source, webUrl, body, publicationDate, modificationDate, readingTime, authors, picUrl, picUrlTemplate, credit, slideshowUrl, mainTagName, mainTagSlug, saved, userSaved, bodyJs, publicId, format, isPremium)\n" +
                    "SELECT id, apiId, title, header, category, source, webUrl, body, publicationDate, modificationDate, bodySize, authors, picUrl, picUrlTemplate, credit, slideshowUrl, mainTagName, mainTagSlug, saved, userSaved, bodyJs, publicId, format, IFNULL(isPremium,0) FROM News", 0)
            driver.execute(null, "PRAGMA foreign_keys=off", 0)
            driver.execute(null, "BEGIN TRANSACTION", 0)
            // Drop and rename share one transaction, so both take effect together at COMMIT.
            driver.execute(null, "DROP TABLE News", 0)
            // The copy kept each row's id and apiId, so references from NewsToTag, Section and
            // Video still match after the rename.
            driver.execute(null, "ALTER TABLE NewsV2 RENAME TO News", 0)
            driver.execute(null, "COMMIT", 0)
            driver.execute(null, "PRAGMA foreign_keys=on", 0)
            // Dropping News dropped its indexes, so they are recreated on the renamed table.
            driver.execute(null, "CREATE INDEX IF NOT EXISTS idx_news_apiId ON News(apiId)", 0)
            driver.execute(null, "CREATE INDEX IF NOT EXISTS idx_news_publicId ON News(publicId)", 0)
            driver.execute(null, "CREATE INDEX IF NOT EXISTS idx_news_publicationDate ON News(publicationDate)", 0)
            driver.execute(null, "CREATE INDEX IF NOT EXISTS idx_news_save_state ON News(saved, userSaved)", 0)
        }
        // ADD COLUMN with NOT NULL needs a default, so every existing row gets ratio 0.0.
        if (oldVersion <= 4 && newVersion > 4) {
            driver.execute(null, "ALTER TABLE News ADD COLUMN ratio REAL NOT NULL DEFAULT 0.0", 0)
        }
        if (oldVersion <= 5 && newVersion > 5) {
            driver.execute(null, "ALTER TABLE News ADD COLUMN focusPoint TEXT", 0)
        }
        // categoryName, like focusPoint in step 5 to 6, is nullable and starts as null on every
        // existing row.
        if (oldVersion <= 6 && newVersion > 6) {
            driver.execute(null, "ALTER TABLE News ADD COLUMN categoryName TEXT", 0)
        }
    }

    companion object {
        /**
         * Exposes instance to Java callers as a static field, without a getter.
         */
        @JvmField
        val instance = FeedDatabaseSchema()
    }
}
