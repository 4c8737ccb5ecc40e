/*
 * Tracks the measured size, alignment lines and position of a placeable that forwards several
 * values to its node coordinator. Setting measureResult records the size and copies alignment
 * lines when they change. K stores a new position and then places children by the d64 subclass's
 * mode.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

/**
 * Lookahead placeable backed by a node coordinator.
 */
abstract class LookaheadPlaceable(val nodeCoordinator: cl6) :
    rb5(), lj5 {

    val lookaheadDelegate: ub5 = ub5(this)

    override fun b0() {
        K(position, 0f, null)
    }

    val childAlignmentLines = LinkedHashMap<Any?, Any?>()

    var alignmentLines: LinkedHashMap<Any?, Any?>? = null

    var measureResult: pj5? = null
        set(new) {
            // A null result gives M a size of 0L; otherwise M receives qy1.h of width and height.
            if (new != null) {
                M(qy1.h(new.width, new.height))
            } else {
                M(0L)
            }

            // Lines are copied only for a new non-null result when lines exist on either side and
            // differ.
            if (field != new && new != null &&
                ((!alignmentLines.isNullOrEmpty()) || new.a().isNotEmpty()) &&
                new.a() != alignmentLines
            ) {
                nodeCoordinator.i.w.p!!.q.g()
                // The map is created once, then cleared and refilled rather than replaced.
                val lines = alignmentLines ?: LinkedHashMap<Any?, Any?>().also {
                    alignmentLines = it
                }
                lines.clear()
                lines.putAll(new.a())
            }
            field = new
        }

    override fun U(): rb5? = nodeCoordinator.j?.n0()

    override fun W(): Boolean = measureResult != null

    override fun Y(): pj5 = checkNotNull(measureResult) {
        "LookaheadDelegate has not been measured yet when measureResult is requested."
    }

    override fun H(): Float = nodeCoordinator.H()

    override fun i(): Float = nodeCoordinator.i()

    override fun b(): Any? = nodeCoordinator.b()

    // Packed position of this placeable, set when it is placed
    var position: Long = x84.b

    override fun Z(): Long = position

    override fun K(
        position: Long,
        zIndex: Float,
        layerBlock: Function1<*, *>?
    ) {
        // Only a changed position is stored and triggers the node and a0 calls.
        if (!x84.b(this.position, position)) {
            this.position = position
            val coordinator = nodeCoordinator
            coordinator.i.w.p?.W()
            rb5.a0(coordinator)
        }
        if (f) {
            return
        }

        // The concrete subclass decides how its children are placed
        val delegate = this as d64
        when (delegate.o) {
            0 -> delegate.nodeCoordinator.i.w.p!!.Y()
            else -> delegate.Y().b()
        }
    }

    override fun J(): Boolean = true

    override val layoutDirection: LayoutDirection
        get() = nodeCoordinator.i.r

    // Sums the packed positions of each placeable up to [other]
    fun distanceTo(other: LookaheadPlaceable): Long {
        var y = x84.b
        var lookaheadDelegate = this
        while (lookaheadDelegate != other) {
            val position = lookaheadDelegate.position
            // The upper and lower 32-bit halves are summed separately, so adding (10,20) to an
            // accumulated (3,4) gives (13,24).
            y = xz7.c(
                (y shr 32).toInt() + (position shr 32).toInt(),
                (y and 0xffffffffL).toInt() + (position and 0xffffffffL).toInt()
            )
            // Walks up through k. If other is never reached, a null k or n0 makes the !! throw.
            lookaheadDelegate = lookaheadDelegate.nodeCoordinator.k!!.n0()!!
        }
        return y
    }
}
