package unnamed

import android.content.Context
import com.google.gson.Gson
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.runBlocking
import net.elnovel.sdk.Elnovel
import retrofit2.Retrofit

/**
 * The audience counter SDK's client: sends each page hit to the account's counter through
 * [CounterApi], on the SDK's queue thread. The visitor id and the visitor's hit counters are kept
 * in the app's preferences. A hit whose send fails is kept there too, up to [Elnovel.limiteStock]
 * hits, and sent again, with its own time as timestamp, after the next hit that goes through.
 * The counter's address is the system property `counter.api.url`.
 */
class ElnovelClient(context: Context, private val account: String) {

    private val appContext: Context = context.applicationContext ?: context
    private val prefs = appContext.getSharedPreferences("elnovel", Context.MODE_PRIVATE)
    private val referer = "android-app://${appContext.packageName}/"
    private val gson = Gson()
    private val api = Retrofit.Builder()
        .baseUrl(System.getProperty("counter.api.url") ?: "https://counter.example/")
        .build()
        .create(CounterApi::class.java)

    fun send(page: String, counterExtranet: String = "") {
        val hit = newHit(page, counterExtranet)
        if (!post(hit, null)) {
            val kept = stock()
            if (kept.size < Elnovel.limiteStock) saveStock(kept + hit)
            return
        }
        val kept = stock()
        val sent = kept.takeWhile { post(it, it.time.toString()) }.size
        if (sent > 0) saveStock(kept.drop(sent))
    }

    /** Counts the hit in the visitor's day and month, and gives it the visitor id (made on the first hit). */
    private fun newHit(page: String, counterExtranet: String): Hit {
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply { timeInMillis = now }
        val day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
        val month = calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.MONTH)
        val knownId = prefs.getString(VISITOR_ID, null)
        val previous = prefs.getLong(LAST_HIT, 0L)
        val dayCount = if (prefs.getInt(DAY, 0) == day) prefs.getInt(DAY_COUNT, 0) + 1 else 1
        val monthCount = if (prefs.getInt(MONTH, 0) == month) prefs.getInt(MONTH_COUNT, 0) + 1 else 1
        val hit = Hit(
            page, counterExtranet, now, appContext.resources.displayMetrics.widthPixels,
            knownId ?: UUID.randomUUID().toString(), if (knownId != null) 1 else 0, monthCount, dayCount,
            if (previous == 0L) 0 else ((now - previous) / DAY_MILLIS).toInt(),
            if (previous == 0L) "" else previous.toString()
        )
        prefs.edit().putString(VISITOR_ID, hit.visitorId).putLong(LAST_HIT, now)
            .putInt(DAY, day).putInt(DAY_COUNT, dayCount).putInt(MONTH, month).putInt(MONTH_COUNT, monthCount)
            .apply()
        return hit
    }

    /** True when the counter took the hit; [timestamp] is null for a hit sent as it happens. */
    private fun post(hit: Hit, timestamp: String?): Boolean = runCatching {
        runBlocking {
            api.trackVisit(
                account, referer, hit.page, hit.time.toString(), hit.width.toString(), "", "", "0", "",
                hit.counterExtranet, hit.page, "", account, "", OJD_VERSION, 1, hit.knownVisitor, VERSION,
                hit.visitorId, hit.visitorId, hit.monthCount, hit.dayCount, hit.knownVisitor, hit.daysSincePrevious,
                hit.previousTime, referer, timestamp
            )
        }.isSuccessful
    }.getOrDefault(false)

    private fun stock(): List<Hit> =
        prefs.getString(STOCK, null)?.let { gson.fromJson(it, Array<Hit>::class.java).toList() }.orEmpty()

    private fun saveStock(hits: List<Hit>) = prefs.edit().putString(STOCK, gson.toJson(hits)).apply()

    private data class Hit(
        val page: String,
        val counterExtranet: String,
        val time: Long,
        val width: Int,
        val visitorId: String,
        val knownVisitor: Int,
        val monthCount: Int,
        val dayCount: Int,
        val daysSincePrevious: Int,
        val previousTime: String
    )

    private companion object {
        const val OJD_VERSION = 1
        const val VERSION = 1
        const val DAY_MILLIS = 86_400_000L
        const val VISITOR_ID = "visitor_id"
        const val LAST_HIT = "last_hit"
        const val DAY = "day"
        const val DAY_COUNT = "day_count"
        const val MONTH = "month"
        const val MONTH_COUNT = "month_count"
        const val STOCK = "stock"
    }
}
