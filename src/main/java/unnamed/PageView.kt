package unnamed

import android.content.Context

/** A news list page of a screen ([name]): [list] 0 is the latest news, 1 the most popular. */
class PageView(val context: Context, val name: String, val list: Int) {
    val pageName: String get() = name + "/" + if (list == 0) "last news" else "most popular"
}
