package unnamed

import android.content.Context

object AdsSdk {
    fun readAsset(fileName: String, context: Context): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }
}
