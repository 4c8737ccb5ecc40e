/*
 * Binds brand fields into SQL statements and runs a brand upsert, with the job fixed by the mode
 * set in the constructor. Mode 2 takes a TransactionScope and runs an UPDATE and then an INSERT OR
 * IGNORE, each driven by a new BrandStatement in mode 0 or 1, which the driver invokes with the
 * SqlStatement to fill. invoke casts its argument according to the mode, so passing the wrong type
 * throws ClassCastException.
 */
package unnamed

class BrandStatement : AbstractLambda1<Any?, Unit>, Function1<Any?, Unit> {
    val mode: Int
    val name: String?
    val description: String?
    val type: String?
    val image: String?
    val brandId: String?
    val position: Int?
    val owner: KioskQueries

    /**
     * Mode 2 is the transaction body. Putting owner first is what sets this overload apart from
     * the others.
     */
    constructor(owner: BrandQueries, name: String?, description: String?, type: String?, image: String?, position: Int?, brandId: String?) : super(1) {
        this.mode = 2
        this.owner = owner
        this.name = name
        this.description = description
        this.type = type
        this.image = image
        this.position = position
        this.brandId = brandId
    }

    /**
     * Mode 0 binds for the UPDATE, with brandId last to fill the WHERE id = ? placeholder.
     */
    constructor(name: String?, description: String?, type: String?, image: String?, position: Int?, brandId: String?, owner: BrandQueries) : super(1) {
        this.mode = 0
        this.name = name
        this.description = description
        this.type = type
        this.image = image
        this.brandId = brandId
        this.position = position
        this.owner = owner
    }

    /**
     * Mode 1 binds for the INSERT, with brandId first to fill the id column.
     */
    constructor(brandId: String?, name: String?, description: String?, type: String?, image: String?, position: Int?, owner: BrandQueries) : super(1) {
        this.mode = 1
        this.name = name
        this.description = description
        this.type = type
        this.image = image
        this.brandId = brandId
        this.position = position
        this.owner = owner
    }

    /**
     * Mode 3 binds position third, between description and type.
     */
    constructor(name: String?, description: String?, position: Int?, type: String?, image: String?, brandId: String?, owner: BrandQueries) : super(1) {
        this.mode = 3
        this.name = name
        this.description = description
        this.type = type
        this.image = image
        this.brandId = brandId
        this.position = position
        this.owner = owner
    }

    /**
     * Index n fills the n-th placeholder, counting from 0. A null position is passed to bindLong
     * as null. A non-null one first goes through the owner's positionAdapter, so position 3 is
     * bound as whatever encode(3) returns.
     */
    fun bindStatement(statement: SqlStatement) {
        when (this.mode) {
            0 -> {
                statement.bindString(0, this.name)
                statement.bindString(1, this.description)
                statement.bindString(2, this.type)
                statement.bindString(3, this.image)
                val l = this.position?.let { (this.owner as BrandQueries).adapters.positionAdapter.encode(it) }
                statement.bindLong(4, l)
                statement.bindString(5, this.brandId)
            }
            1 -> {
                statement.bindString(0, this.brandId)
                statement.bindString(1, this.name)
                statement.bindString(2, this.description)
                statement.bindString(3, this.type)
                statement.bindString(4, this.image)
                val l = this.position?.let { (this.owner as BrandQueries).adapters.positionAdapter.encode(it) }
                statement.bindLong(5, l)
            }
            else -> {
                statement.bindString(0, this.name)
                statement.bindString(1, this.description)
                val l = this.position?.let { (this.owner as BrandQueries).adapters.positionAdapter.encode(it) }
                statement.bindLong(2, l)
                statement.bindString(3, this.type)
                statement.bindString(4, this.image)
                statement.bindString(5, this.brandId)
            }
        }
    }

    override fun invoke(param: Any?) {
        when (this.mode) {
            2 -> transaction(param as TransactionScope)
            else -> bindStatement(param as SqlStatement)
        }
    }

    private fun transaction(transaction: TransactionScope) {
        val bookmark = this.owner as BrandQueries
        val driver = bookmark.driver
        val integer = 156595479
        // The UPDATE changes only a row that already has this id. The INSERT then adds the row
        // with last_modified 0, and OR IGNORE skips it on a constraint conflict. If id is unique,
        // the two together create a new brand or update an existing one. The 6 is the number of
        // bound parameters.
        val xo = BrandStatement(this.name, this.description, this.type, this.image, this.position, this.brandId, bookmark)
        (driver as SqlDriver).execute(integer, "UPDATE brand\nSET name = ?, description = ?, type = ?, image = ?, position = ?\nWHERE id = ?", 6, xo)
        val integer1 = 156595480
        val xo1 = BrandStatement(this.brandId, this.name, this.description, this.type, this.image, this.position, bookmark)
        (bookmark.driver as SqlDriver).execute(integer1, "INSERT OR IGNORE INTO brand(id, name, description, type, image, position, last_modified)\nVALUES(?, ?, ?, ?, ?, ?, 0)", 6, xo1)
    }
}
