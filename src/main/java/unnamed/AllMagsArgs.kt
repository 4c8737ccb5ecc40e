package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telsanex.bliss.ui.all.AllMags

/** Arguments of the all-issues screen; the deep link gives one title as "titleId". */
class AllMagsArgs(val titleIds: List<String>, val products: List<String>, val target: AllMags.Target) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AllMagsArgs(
            bundle.getStringArrayList("titleIds") ?: listOfNotNull(bundle.getString("titleId")),
            bundle.getStringArrayList("products") ?: emptyList(),
            bundle.getString("target")?.let(AllMags.Target::valueOf) ?: AllMags.Target.Brand
        )
    }
}
