/*
 * Groups several unrelated jobs in one class: a companion helper that rewrites a pending JSON name
 * as a string value, a check for whether a view holds sensitive text, a cache field resolver, a
 * Luhn check, a response cast, and the SQL schema creation and stepwise migrations of the news
 * database at version 7. The sensitive-text check calls isLuhnValid on the shared textFieldChecker
 * instance. Risky steps go through CrashGuard, so a failure is reported and yields false. create
 * builds the current schema outright, while migrate walks older databases forward one version at a
 * time to the same shape.
 */
package unnamed

import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView
import com.apollographql.apollo3.exception.CacheMissException
import okhttp3.ResponseBody

class ViewSchemaHelper : FieldResolver, ResponseConverter, VersionedSchema, SchemaCreator, ScalarChecker, SchemaMigrator {
    companion object {
        @JvmField
        var cachedInstance: ViewSchemaHelper? = null

        /**
         * Instance used as the CrashGuard key and Luhn checker inside isSensitiveTextField, so it
         * can be blocked apart from the class-level guard.
         */
        @JvmField
        val textFieldChecker = ViewSchemaHelper()

        @JvmField
        val instance = ViewSchemaHelper()

        @JvmField
        val secondaryInstance = ViewSchemaHelper()

        @JvmField
        val tertiaryInstance = ViewSchemaHelper()

        @JvmField
        val quaternaryInstance = ViewSchemaHelper()

        // Turns the pending object member name into a string value so it can be read as one.
        @JvmStatic
        fun promoteNameToValue(reader: JsonReaderBase) {
            // Tree readers hold parsed values. The next entry of the current iterator is split,
            // and its key is put after its value, so the key is the next item read, as a string,
            // and the value follows.
            if (reader is JsonTreeReader) {
                reader.push(5)
                val entry = (reader.getState() as Iterator<*>).next() as Map.Entry<*, *>
                reader.putValue(entry.value)
                reader.putValue(JsonPrimitiveValue(entry.key as String))
                return
            }
            var peeked = reader.peeked
            // A peeked code of 0 means nothing is buffered yet, so doPeek fetches the next token
            // code first.
            if (peeked == 0) {
                peeked = reader.doPeek()
            }
            // Only codes 13, 12 and 14 are accepted. They become 9, 8 and 10 respectively, and no
            // text is consumed, so the pending name is read next as a string value. Any other code
            // throws with the token type and reader location.
            if (peeked == 13) {
                reader.peeked = 9
            } else if (peeked == 12) {
                reader.peeked = 8
            } else {
                if (peeked != 14) {
                    throw IllegalStateException("Expected a name but was " + BundleFactory.describe(reader.peek()) + reader.locationString())
                }
                reader.peeked = 10
            }
        }

        @JvmStatic
        fun isSensitiveTextField(view: View): Boolean {
            // The class-level guard is checked first; once it is blocked, every view is reported
            // as not sensitive.
            if (CrashGuard.isBlocked(ViewSchemaHelper::class.java)) {
                return false
            }
            try {
                if (view !is TextView) {
                    return false
                }
                val checker = textFieldChecker
                if (!CrashGuard.isBlocked(checker)) {
                    try {
                        // Checks run in a fixed order, and the first match returns true. Input
                        // types are compared for exact equality, so a value with extra bits set,
                        // such as 129 against 128, does not match.
                        if (view.getInputType() == 128) {
                            return true
                        }
                        val transformationMethod = view.getTransformationMethod()
                        if (transformationMethod is PasswordTransformationMethod) {
                            return true
                        }
                    } catch (it: Throwable) {
                        // A failure in one check is reported, and the method moves on to the next
                        // check instead of giving up.
                        CrashGuard.report(checker, it)
                    }
                }
                // Called even when checker is blocked; isLuhnValid then returns false by itself,
                // so Luhn-valid text only counts while the guard is open.
                if (checker.isLuhnValid(view)) {
                    return true
                }
                if (!CrashGuard.isBlocked(checker)) {
                    try {
                        if (view.getInputType() == 96) {
                            return true
                        }
                    } catch (it: Throwable) {
                        CrashGuard.report(checker, it)
                    }
                }
                if (!CrashGuard.isBlocked(checker)) {
                    try {
                        if (view.getInputType() == 112) {
                            return true
                        }
                    } catch (it: Throwable) {
                        CrashGuard.report(checker, it)
                    }
                }
                if (!CrashGuard.isBlocked(checker)) {
                    try {
                        if (view.getInputType() == 3) {
                            return true
                        }
                    } catch (it: Throwable) {
                        CrashGuard.report(checker, it)
                    }
                }
                // If checker is blocked at this point, the method ends with false and skips the
                // final text test.
                if (CrashGuard.isBlocked(checker)) {
                    return false
                }
                try {
                    if (view.getInputType() != 32) {
                        val email = ViewTextHelper.textOf(view)
                        if (email.isNullOrEmpty()) {
                            return false
                        }
                        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            return false
                        }
                    }
                } catch (it: Throwable) {
                    // Reading or matching the text failed, so the error is reported and the view
                    // counts as not sensitive.
                    CrashGuard.report(checker, it)
                    return false
                }
                return true
            } catch (it2: Throwable) {
                CrashGuard.report(ViewSchemaHelper::class.java, it2)
                return false
            }
        }
    }

    constructor()

    @Suppress("UNUSED_PARAMETER")
    constructor(first: Int, second: Int)

    /**
     * Resolves a field from cache. If any argument is a variable, it returns a CacheReference to
     * the field's type, built from the resolved variable values as strings. Otherwise it reads the
     * field's cache key from the parent record.
     */
    override fun resolve(field: FieldSelection, variables: TrackerSet, parent: Map<String, Any?>, parentId: String): Any? {
        val list = ArrayList<ArgumentVariable>()
        for (element in field.arguments as Iterable<ArgumentVariable>) {
            if (element.isVariable) {
                list.add(element)
            }
        }
        // Sized from the variable list and filled in argument order, so the reference lists values
        // in the order the arguments appear.
        val destination = ArrayList<String>(CollectionUtils3.sizeOrDefault(list, 10))
        for (item in list) {
            destination.add(VariableResolver.resolve(item.value, variables).toString())
        }
        // Example: one variable argument whose variable resolves to 5 gives
        // CacheReference(typeName, ["5"]). With no variable arguments, the parent lookup below is
        // used.
        if (!destination.isEmpty()) {
            return CacheReference(field.definition.type().name, destination)
        }
        val safeKey = field.cacheKey(variables)
        // containsKey tells a missing key, which throws CacheMissException with the parent id and
        // key, from a key stored with a null value, which returns null.
        if (!parent.containsKey(safeKey)) {
            throw CacheMissException(parentId, safeKey, false)
        }
        return parent.get(safeKey)
    }

    // Luhn checksum over a 12 to 19 digit number, whitespace ignored.
    fun isLuhnValid(view: TextView): Boolean {
        if (CrashGuard.isBlocked(this)) {
            return false
        }
        try {
            // Whitespace is stripped before the length test, so "1234 5678 9012" counts as 12
            // digits.
            val raw = ViewTextHelper.textOf(view).replace("\\s".toRegex(), "")
            val length = raw.length
            if (length < 12 || length > 19) {
                return false
            }
            var sum = 0
            // Digits are walked from the right. isEven starts false, so the rightmost digit is
            // added as it is and every second digit to its left is doubled.
            var isEven = false
            for (idx in length - 1 downTo 0) {
                val ch = raw.get(idx)
                // Any non-digit left after stripping, such as a hyphen, makes the whole text
                // invalid.
                if (!Character.isDigit(ch)) {
                    return false
                }
                var d = ch.digitToInt()
                if (isEven) {
                    d *= 2
                    if (d > 9) {
                        // A doubled digit above 9 is reduced to its digit sum: 7 doubles to 14,
                        // and 14 % 10 + 1 gives 5, the same as 1 + 4.
                        d = d % 10 + 1
                    }
                }
                sum += d
                isEven = !isEven
            }
            // Valid when the total is a multiple of 10; any error, including one while reading the
            // text, is reported and gives false.
            return (sum % 10) == 0
        } catch (it: Throwable) {
            CrashGuard.report(this, it)
            return false
        }
    }

    override fun convert(response: Any?): Any? {
        // Only a cast: null passes through, and any value that is not a ResponseBody throws
        // ClassCastException.
        return response as ResponseBody?
    }

    /**
     * Builds the full version-7 schema on an empty database: six tables, their indexes, then one
     * seeded Category row. It uses plain CREATE TABLE, so it expects none of these tables to exist
     * yet.
     */
    override fun create(driver: SqlDriver): QueryResult {
        DriverCommands.execute(driver, null, "CREATE TABLE Category (\n" +
                "    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "    apiId TEXT NOT NULL UNIQUE,\n" +
                "    slug TEXT,\n" +
                "    title TEXT,\n" +
                "    position INTEGER NOT NULL DEFAULT 0,\n" +
                "    isRoot INTEGER NOT NULL DEFAULT 0,\n" +
                "    displayType TEXT NOT NULL DEFAULT 'DEFAULT'\n" +
                "    )")
        // These News columns must match what migrate produces by version 7, ending with ratio,
        // focusPoint and categoryName in that order.
        DriverCommands.execute(driver, null, "CREATE TABLE News (\n" +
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
                ")")
        // The foreign keys point at News.apiId and Tag.slug, both declared UNIQUE, and deleting
        // either parent cascades to the link rows. SQLite lets Tag be created later in this
        // method.
        DriverCommands.execute(driver, null, "CREATE TABLE NewsToTag (\n" +
                "    newsId TEXT NOT NULL,\n" +
                "    tagSlug TEXT NOT NULL,\n" +
                "    position INTEGER NOT NULL DEFAULT -1,\n" +
                "    cursor TEXT,\n" +
                "    FOREIGN KEY (newsId) REFERENCES News(apiId) ON DELETE CASCADE,\n" +
                "    FOREIGN KEY (tagSlug) REFERENCES Tag(slug) ON DELETE CASCADE,\n" +
                "    PRIMARY KEY(newsId, tagSlug)\n" +
                ")")
        // Section rows are keyed by category, news and type together, so a news item can appear in
        // a category once per type.
        DriverCommands.execute(driver, null, "CREATE TABLE Section (\n" +
                "categoryId TEXT NOT NULL,\n" +
                "newsId TEXT NOT NULL,\n" +
                "type INTEGER NOT NULL DEFAULT -1,\n" +
                "position INTEGER NOT NULL DEFAULT -1,\n" +
                "cursor TEXT,\n" +
                "FOREIGN KEY (categoryId) REFERENCES Category(apiId) ON DELETE CASCADE,\n" +
                "FOREIGN KEY (newsId) REFERENCES News(apiId) ON DELETE CASCADE,\n" +
                "PRIMARY KEY(categoryId, newsId, type)\n" +
                ")")
        DriverCommands.execute(driver, null, "CREATE TABLE Tag (\n" +
                "    id TEXT NOT NULL PRIMARY KEY,\n" +
                "    name TEXT NOT NULL,\n" +
                "    slug TEXT NOT NULL UNIQUE\n" +
                ")")
        // Video references News without ON DELETE CASCADE, unlike NewsToTag and Section.
        DriverCommands.execute(driver, null, "CREATE TABLE Video (\n" +
                "    newsId TEXT NOT NULL,\n" +
                "    providerId TEXT NOT NULL,\n" +
                "    provider TEXT NOT NULL,\n" +
                "    title TEXT,\n" +
                "    caption TEXT,\n" +
                "    hash INTEGER NOT NULL DEFAULT 0,\n" +
                "    FOREIGN KEY (newsId) REFERENCES News(apiId),\n" +
                "    PRIMARY KEY(newsId, provider, providerId)\n" +
                ")")
        // Indexes use IF NOT EXISTS, so migrate can issue the same statements again without error.
        DriverCommands.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_category_apiId ON Category(apiId)")
        DriverCommands.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_category_position ON Category(position)")
        DriverCommands.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_apiId ON News(apiId)")
        DriverCommands.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_publicId ON News(publicId)")
        DriverCommands.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_publicationDate ON News(publicationDate)")
        DriverCommands.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_save_state ON News(saved, userSaved)")
        DriverCommands.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_to_tag_position ON NewsToTag(position)")
        DriverCommands.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_to_tag_cursor ON NewsToTag(cursor)")
        DriverCommands.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_section_position ON Section(position)")
        DriverCommands.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_section_cursor ON Section(cursor)")
        DriverCommands.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_tag_slug ON Tag(slug)")
        // Seeds the root category with apiId "0" and title Home at position 0; isRoot takes its
        // default of 0.
        DriverCommands.execute(driver, null, "INSERT INTO Category(apiId, slug, title, position, displayType) VALUES(\"0\", NULL, \"Home\", 0, 'DEFAULT')")
        SchemaVersionHolder.instance.javaClass
        val unit = SchemaUnitHolder.unit
        return QueryResult(unit)
    }

    /**
     * Must match the schema that create builds and the last step in migrate, which goes from 6 to
     * 7.
     */
    override fun getVersion(): Long {
        return 7L
    }

    override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, callbacks: Array<MigrationCallback>): QueryResult {
        val list = ArrayList<Any?>()
        if (callbacks.size > 0) {
            val callback = callbacks[0]
            throw NullPointerException()
        }
        for (item in CollectionUtils.sortedWith(list, CollatorSortComparator(16)) as Iterable<Any?>) {
            StringUtils.reportFirst(item)
            throw NullPointerException()
        }
        // Nothing runs unless oldVersion < newVersion. Each block applies when oldVersion <= k <
        // newVersion, so the steps run in ascending order and add up: going from 2 to 5 runs the
        // blocks for k = 2, 3 and 4.
        if (oldVersion < newVersion) {
            // The step to version 2 adds the isRoot, bodyJs, publicId, format, isPremium and
            // cursor columns, creating each new index right after the column it covers.
            if (oldVersion <= 1 && newVersion > 1) {
                DriverCommands.execute(driver, null, "ALTER TABLE Category ADD COLUMN isRoot INTEGER NOT NULL DEFAULT 0")
                DriverCommands.execute(driver, null, "ALTER TABLE News ADD COLUMN bodyJs TEXT")
                DriverCommands.execute(driver, null, "ALTER TABLE News ADD COLUMN publicId TEXT")
                DriverCommands.execute(driver, null, "ALTER TABLE News ADD COLUMN format TEXT")
                DriverCommands.execute(driver, null, "ALTER TABLE News ADD COLUMN isPremium INTEGER NOT NULL DEFAULT 0")
                DriverCommands.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_publicId ON News(publicId)")
                DriverCommands.execute(driver, null, "ALTER TABLE Section ADD COLUMN cursor TEXT")
                DriverCommands.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_section_cursor ON Section(cursor)")
                DriverCommands.execute(driver, null, "ALTER TABLE NewsToTag ADD COLUMN cursor TEXT")
                DriverCommands.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_to_tag_cursor ON NewsToTag(cursor)")
            }
            if (oldVersion <= 2 && newVersion > 2) {
                DriverCommands.execute(driver, null, "ALTER TABLE Category ADD COLUMN displayType TEXT NOT NULL DEFAULT 'DEFAULT'")
            }
            if (oldVersion <= 3 && newVersion > 3) {
                // The step to version 4 rebuilds News through a copy table, and NewsV2 has
                // readingTime where the old table is read from bodySize.
                DriverCommands.execute(driver, null, "CREATE TABLE NewsV2 (\n" +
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
                        ")")
                // ids and apiIds are copied unchanged, so rows in other tables that reference
                // News.apiId still match. A null isPremium becomes 0 to satisfy NOT NULL.
                DriverCommands.execute(driver, null, "INSERT INTO NewsV2(id, apiId, title, header, category, source, webUrl, body, publicationDate, modificationDate, readingTime, authors, picUrl, picUrlTemplate, credit, slideshowUrl, mainTagName, mainTagSlug, saved, userSaved, bodyJs, publicId, format, isPremium)\n" +
                        "SELECT id, apiId, title, header, category, source, webUrl, body, publicationDate, modificationDate, bodySize, authors, picUrl, picUrlTemplate, credit, slideshowUrl, mainTagName, mainTagSlug, saved, userSaved, bodyJs, publicId, format, IFNULL(isPremium,0) FROM News")
                // Foreign keys are switched off outside the transaction, before News is dropped;
                // with them on, the drop would cascade and delete the child rows in NewsToTag and
                // Section.
                DriverCommands.execute(driver, null, "PRAGMA foreign_keys=off")
                DriverCommands.execute(driver, null, "BEGIN TRANSACTION")
                DriverCommands.execute(driver, null, "DROP TABLE News")
                DriverCommands.execute(driver, null, "ALTER TABLE NewsV2 RENAME TO News")
                DriverCommands.execute(driver, null, "COMMIT")
                DriverCommands.execute(driver, null, "PRAGMA foreign_keys=on")
                // Dropping the old table also dropped its indexes, so they are recreated on the
                // renamed table.
                DriverCommands.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_apiId ON News(apiId)")
                DriverCommands.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_publicId ON News(publicId)")
                DriverCommands.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_publicationDate ON News(publicationDate)")
                DriverCommands.execute(driver, null, "CREATE INDEX IF NOT EXISTS idx_news_save_state ON News(saved, userSaved)")
            }
            if (oldVersion <= 4 && newVersion > 4) {
                // The steps to versions 5, 6 and 7 each append one News column, matching the end
                // of the News table in create.
                DriverCommands.execute(driver, null, "ALTER TABLE News ADD COLUMN ratio REAL NOT NULL DEFAULT 0.0")
            }
            if (oldVersion <= 5 && newVersion > 5) {
                DriverCommands.execute(driver, null, "ALTER TABLE News ADD COLUMN focusPoint TEXT")
            }
            if (oldVersion <= 6 && newVersion > 6) {
                DriverCommands.execute(driver, null, "ALTER TABLE News ADD COLUMN categoryName TEXT")
            }
            SchemaVersionHolder.instance.javaClass
            val holder = SchemaUnitHolder.instance
        }
        // Returns the same unit-wrapping QueryResult whether or not any step ran, including when
        // newVersion is not above oldVersion.
        SchemaVersionHolder.instance.javaClass
        val unit = SchemaUnitHolder.unit
        return QueryResult(unit)
    }
}
