/*
 * Layers per-key override records on top of the next cache: reads combine both sources, and writes
 * pass straight to next without touching overrides.
 */
package unnamed

internal class OverridingRecordCache : RecordCache() {
  val overrides = mutableMapOf<String, RecordHolder>()

  override fun loadRecord(key: String, cacheHeaders: CacheHeaders): Record? {
    return try {
      val record = next?.loadRecord(key, cacheHeaders)
      val overridingRecord = overrides[key]
      // No override returns next's record, null when there is no next; no underlying record
      // returns the override; with both, the merge result's first value wins, falling back to the
      // override. Any exception yields null.
      when {
        overridingRecord == null -> record
        record == null -> overridingRecord.record
        else -> {
          record
              .merge(overridingRecord.record)
              .first ?: overridingRecord.record
        }
      }
    } catch (e: Exception) {
      null
    }
  }

  override fun loadRecords(keys: ArrayList<String>, cacheHeaders: CacheHeaders): ArrayList<Record> {
    // Output follows the order of keys, skipping keys found in neither place; exceptions are not
    // caught here.
    val records = next?.loadRecords(keys, cacheHeaders)?.associateBy { it.key } ?: emptyMap()
    return ArrayList<Record>().apply {
      for (key in keys) {
        var record = records[key]
        val overridingRecord = overrides[key]
        record = when {
          overridingRecord == null -> record
          record == null -> overridingRecord.record
          else -> {
            record
                .merge(overridingRecord.record)
                .first ?: overridingRecord.record
          }
        }
        if (record != null) {
          add(record)
        }
      }
    }
  }

  override fun merge(record: Record, cacheHeaders: CacheHeaders): Set<String> {
    return next?.merge(record, cacheHeaders).orEmpty()
  }

  override fun merge(records: Collection<Record>, cacheHeaders: CacheHeaders): Set<String> {
    return next?.merge(records, cacheHeaders).orEmpty()
  }
}
