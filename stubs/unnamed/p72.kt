// Stands in for WorkManager's WorkTagDao insertion adapter.
package unnamed

class p72(@Suppress("UNUSED_PARAMETER") owner: Any, private val db: vg8, @Suppress("UNUSED_PARAMETER") kind: Int) : qr2<s5b>() {
    override fun A(entity: s5b) =
        db.execute("INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)", arrayOf(entity.tag, entity.workSpecId))
}
