/*
 * Serves many orderings from one comparator class, with the kind set at construction selecting
 * which one. Each kind casts both arguments to the type it expects and compares one key, mostly
 * through qd1.a. Kinds 2 and 6 share compareViews. Passing arguments of the wrong type for the
 * kind fails with ClassCastException.
 */
package unnamed

import android.os.Message
import android.view.View
import androidx.compose.ui.node.LayoutNode
import com.telsanex.bliss.data.model.ArticlePageInfo
import com.telsanex.data.model.magazine.Page
import java.lang.NullPointerException
import java.lang.reflect.Method

class SortComparator(val kind: Int) : Comparator<Any?> {

    fun compareViews(view: View, view1: View): Int {
        return when (kind) {
            // Kind 2 puts views in descending order by wsa.m; every other kind, which here means
            // 6, orders by top edge ascending, so tops 40 and 10 give 30 and the second view sorts
            // first.
            2 -> {
                val z = wsa.m(view)
                val z1 = wsa.m(view1)
                if (z > z1) -1 else if (z < z1) 1 else 0
            }

            else -> view.top - view1.top
        }
    }

    override fun compare(o: Any?, o1: Any?): Int {
        return when (kind) {
            0 -> {
                val first = o as LayoutNode
                val second = o1 as LayoutNode
                val diff = first.depth.compareTo(second.depth)
                // Equal depths fall back to hash codes, so nodes at one depth still usually get a
                // nonzero result.
                if (diff == 0) first.hashCode().compareTo(second.hashCode()) else diff
            }

            1 -> qd1.a((o as SortableEntry).key, (o1 as SortableEntry).key)
            2 -> compareViews(o as View, o1 as View)
            // The arguments are swapped for descending rank: ranks 5 and 2 give -3, putting the
            // rank-5 entry first.
            3 -> (o1 as RankedEntry).rank() - (o as RankedEntry).rank()
            // Shorter arrays sort first; sizes are never negative, so the subtraction cannot
            // overflow.
            4 -> (o as ByteArray).size - (o1 as ByteArray).size
            5 -> qd1.a((o as Pair<*, *>).first as String, (o1 as Pair<*, *>).first as String)
            6 -> compareViews(o as View, o1 as View)
            7 -> qd1.a((o as Message).`when`, (o1 as Message).`when`)
            // Kinds 8 and 18 use the first argument's natural ordering.
            8, 18 -> (o as Comparable<Any?>).compareTo(o1)
            9 -> {
                val name = (o as NamedEntry).name?.let { StringNormalizer.normalize(it) }
                val name1 = (o1 as NamedEntry).name?.let { StringNormalizer.normalize(it) }
                qd1.a(name, name1)
            }

            10 -> qd1.a(
                StringNormalizer.normalize((o as LabeledEntry).label),
                StringNormalizer.normalize((o1 as LabeledEntry).label),
            )

            11 -> {
                // Orders by the lowest page of each entry
                val lowest = (o as ArticlePageInfo).pages.minOf { it }
                val lowest1 = (o1 as ArticlePageInfo).pages.minOf { it }
                qd1.a(lowest, lowest1)
            }

            12, 16, 17 -> {
                // These kinds raise with the first argument; the throw after it runs only if raise
                // returns.
                Failure.raise(o)
                throw NullPointerException()
            }

            13 -> qd1.a((o as Page).number, (o1 as Page).number)
            14 -> qd1.a((o as OrderedEntry).order, (o1 as OrderedEntry).order)
            // The arguments are swapped here, which gives descending weight.
            15 -> qd1.a((o1 as WeightedEntry).weight, (o as WeightedEntry).weight)
            20 -> qd1.a((o as Method).name, (o1 as Method).name)
            21 -> qd1.a(((o as NamedNode) as NamedNodeImpl).label(), ((o1 as NamedNode) as NamedNodeImpl).label())
            // Any kind not listed, including 19, falls through to the index comparison below.
            22, 23 -> qd1.a(n92.g(o as ClassDescriptorRef).b(), n92.g(o1 as ClassDescriptorRef).b())
            else -> qd1.a((o as IndexedEntry).index, (o1 as IndexedEntry).index)
        }
    }
}
