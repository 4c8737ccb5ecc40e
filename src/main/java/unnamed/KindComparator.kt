/*
 * Chooses one ordering from the kind fixed at construction and applies it on every call, casting
 * both arguments to the type that ordering expects. An instance can only sort elements of its
 * kind's type; any other element fails the cast. Kinds without their own branch use the reverse
 * file-name ordering at the end.
 */
package unnamed

import com.google.android.exoplayer2.Format
import java.io.File

import kotlin.Pair

class KindComparator(@JvmField val kind: Int) : Comparator<Any>
{
   @Suppress("LocalVariableName")
   override fun compare(o1: Any, o2: Any): Int
   {
      return when (kind)
      {
         0 -> {
            val i1 = o1 as ItemWithSortKey
            val i2 = o2 as ItemWithSortKey
            i1.sortKey.compareTo(i2.sortKey)
         }
         1 -> {
            val n1 = o1 as androidx.compose.ui.node.a
            val n2 = o2 as androidx.compose.ui.node.a
            // Orders by the nested y value first and falls back to comparing r() when the two are
            // equal.
            val d1 = n1.w.o.y
            val d2 = n2.w.o.y

            if (d1 == d2) {
               n1.r().compareTo(n2.r())
            } else {
               d1.compareTo(d2)
            }
         }
         // Orders ranges by length, end minus start, shortest first: (2, 5) against (0, 10)
         // returns 3 - 10 = -7.
         2 -> {
            val (st1, end1) = o1 as Pair<*, *>
            val (st2, end2) = o2 as Pair<*, *>
            (end1 as Number).toInt() - (st1 as Number).toInt() - ((end2 as Number).toInt() - (st2 as Number).toInt())
         }
         // Shorter arrays come first; arrays of equal length are compared byte by byte as signed
         // values, so 0x7F sorts after 0x80, which is -128.
         3 -> {
            val b1 = o1 as ByteArray
            val b2 = o2 as ByteArray

            if (b1.size == b2.size) {
               for (i in b1.indices) {
                  if (b1[i] != b2[i])
                     return (b1[i] - b2[i])
               }

               0
            } else {
               b1.size - b2.size
            }
         }
         4 -> com.batch.android.e.d0.b(o1 as File, o2 as File)
         5 -> com.batch.android.m.a.b(o1 as Map.Entry<*, *>, o2 as Map.Entry<*, *>)
         6 -> com.batch.android.q.a.b(o1 as com.batch.android.r.a, o2 as com.batch.android.r.a)
         7 -> {
            val r1 = o1 as DataRecord
            val r2 = o2 as DataRecord
            val initialized = RecordOrdering.initialized
            var result = 0
            // When CrashShield reports the ordering disabled, or the comparison throws, the result
            // stays 0 and the pair counts as equal.
            if (!CrashShield.isDisabled(RecordOrdering::class.java)) {
               try {
                  // Newer timestamps sort first because r2 is compared against r1; a missing
                  // timestamp on the left gives -1, and one missing only on the right gives 1.
                  result = r1.timestamp?.let { r2.timestamp?.compareTo(it) ?: 1 } ?: -1
               } catch (e: Throwable) {
                  CrashShield.handleThrowable(RecordOrdering::class.java, e)
               }
            }
            result
         }
         8 -> {
            val r1 = o1 as DataRecord
            val r2 = o2 as DataRecord

            // Same newest-first rule for missing timestamps as kind 7, without the crash guard.
            r1.timestamp?.let { r2.timestamp?.compareTo(it) ?: 1 } ?: -1
         }
         9 -> {
            val i1 = o1 as DataItem
            val i2 = o2 as DataItem

            i1.timestamp?.let { i2.timestamp?.compareTo(it) ?: 1 } ?: -1
         }
         11 -> {
            val item1 = o1 as SortableEntry
            val item2 = o2 as SortableEntry
            // Ascending priority, with key as the tie-breaker.
            val compare = item1.priority.compareTo(item2.priority)

            if (compare == 0) {
               item1.key.compareTo(item2.key)
            } else {
               compare
            }
         }
         12 -> {
            val c1 = o1 as CueFactory
            val c2 = o2 as CueFactory
            // The arguments are swapped, so the highest position comes first, unlike kind 13,
            // which sorts cues ascending.
            c2.position.compareTo(c1.position)
         }
         13 -> {
            val c1 = o1 as PositionedCue
            val c2 = o2 as PositionedCue
            c1.cue.position.compareTo(c2.cue.position)
         }
         14 -> {
            val b1 = o1 as TimedEntry
            val b2 = o2 as TimedEntry
            b1.time.compareTo(b2.time)
         }
         15 -> {
            val f1 = o1 as Format
            val f2 = o2 as Format
            // Highest bitrate first: a 2000000 format against a 500000 one returns -1500000.
            f2.bitrate - f1.bitrate
         }
         16 -> {
            val leftBand = o1 as Int
            val rightBand = o2 as Int
            val values = PriorityTable.values
            // -1 sorts before every other value
            if (leftBand == -1) {
               if (rightBand == -1) 0 else -1
            } else if (rightBand == -1) {
               1
            } else {
               // Other values sort ascending, so 3, -1, 1 becomes -1, 1, 3.
               leftBand - rightBand
            }
         }
         17 -> {
            val leftDepth = o1 as Int
            val rightDepth = o2 as Int
            val values = PriorityTable.values
            0
         }
         18 -> {
            val item1 = o1 as RangeItem
            val item2 = o2 as RangeItem
            item1.start - item2.start
         }
         19 -> {
            val item1 = o1 as RangeItem
            val item2 = o2 as RangeItem
            item1.weight.compareTo(item2.weight)
         }
         20 -> {
            val f1 = o1 as File
            val f2 = o2 as File

            f2.lastModified().compareTo(f1.lastModified())
         }
         21 -> {
            val f1 = o1 as Sortable
            val f2 = o2 as Sortable

            (f1 as SortableValue).value.compareTo((f2 as SortableValue).value)
         }
         22 -> {
            val f1 = o1 as File
            val f2 = o2 as File
            val n = NameSortConfig.charset
            val k = NameSortConfig.prefixLength
            // Only the first prefixLength characters are compared, so each name needs at least
            // that many or substring throws; files that share the prefix compare equal.
            val s1 = f1.name.substring(0, k)
            val s2 = f2.name.substring(0, k)
            s1.compareTo(s2)
         }
         else -> {
            val f1 = o1 as File
            val f2 = o2 as File
            val c = NameSortConfig.charset
            // Names in reverse lexicographic order, used for kind 10 and any other kind without
            // its own branch.
            f2.name.compareTo(f1.name)
         }
      }
   }
}
