/*
 * Keeps a reassignable record and a list seeded with its first value.
 */
package unnamed

class RecordHolder(var record: Record) {
    val records = arrayListOf(record)
}
