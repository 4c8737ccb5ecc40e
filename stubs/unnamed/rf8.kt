// Stands in for the obfuscated default of androidx.datastore's produceMigrations: no migrations.
package unnamed

import android.content.Context

object rf8 {
    @JvmField
    val a: (Context) -> List<Nothing> = { emptyList() }
}
