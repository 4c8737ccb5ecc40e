/*
 * Holds a shared ho0 built from ja1.c_3 and false, plus three functions that work through a
 * composer cast to hh1. Function a opens a group for a target, skips its body when the dirty bits
 * and impl.B() allow it, and afterwards stores m54(changed, 1, target) in the scope's d. Function
 * b turns the measurable's alignment, or a fallback, into an offset passed to lh7.d. Function c
 * returns the shared value for the default inputs and otherwise a stored ho0.
 */
@file:JvmName("fo0")

package unnamed

import androidx.compose.ui.unit.LayoutDirection

@JvmField
val a: ho0 = ho0(ja1.c_3, false)

@JvmField
val b: eo0 = eo0.a

fun a(target: q46, composer: zg1, changed: Int) {
    val impl = composer as hh1
    impl.V(-211209833)
    // When changed has no bits in 0xe, impl.g decides the bits. With changed = 0, a true result
    // gives dirty = 4, and 4 and 0xb is 0, so the body runs. A false result gives 2, which can
    // skip.
    val dirty = if ((changed and 0xe) == 0) (if (impl.g(target)) 4 else 2) or changed else changed
    // Skips the group when the target is unchanged and skipping is allowed
    if ((dirty and 0xb) == 2 && impl.B()) {
        impl.P()
    } else {
        impl.U(544976794)
        val keyHash = impl.P
        val materialized = t34.p0(impl, target)
        val locals = impl.p()
        val factory = ug1.b
        impl.U(1405779621)
        // If impl.a is not an ox, e02.S() runs and then a NullPointerException is thrown.
        if (impl.a !is ox) {
            e02.S()
            throw NullPointerException()
        }
        impl.X()
        // Creates a new node while inserting, otherwise reuses the current one
        if (impl.O) {
            impl.o(co0(factory, 0))
        } else {
            impl.i0()
        }
        zia.L(impl, b, ug1.e)
        zia.L(impl, locals, ug1.d)
        zia.L(impl, materialized, ug1.c)
        val update = ug1.f
        // io_2.s runs while impl.O is true or when impl.K() no longer equals keyHash.
        if (impl.O || impl.K() != keyHash) {
            io_2.s(keyHash, impl, keyHash, update)
        }
        impl.t(true)
        impl.t(false)
        impl.t(false)
    }
    val scope = impl.v()
    if (scope != null) {
        scope.d = m54(changed, 1, target)
    }
}

fun b(scope: lh7, placeable: mh7, measurable: lj5, direction: LayoutDirection, width: Int, height: Int, fallback: jh) {
    val data = measurable.b() as? bo0
    val alignment = data?.n ?: fallback
    // size comes from the placeable's a_3 and b, and space from the given width and height.
    val size = qy1.h(placeable.a_3, placeable.b)
    val space = qy1.h(width, height)
    val offset = alignment.a(size, space, direction)
    lh7.d(placeable, offset, 0.0f)
}

fun c(alignment: ii0, flag: Boolean, composer: zg1): oj5 {
    val impl = composer as hh1
    impl.U(56522820)
    val result: oj5
    // Here a equals ho0(ja1.c_3, false), so this shortcut gives the same thing the other branch
    // would build.
    if (alignment == ja1.c_3 && !flag) {
        result = a
    } else {
        impl.U(511388516)
        // Using or rather than || makes both impl.g calls always run.
        val changed = impl.g(alignment) or impl.g(flag)
        var value = impl.K()
        // Remembers a new policy only when one of the inputs changed
        if (changed || value === uq3.a) {
            value = ho0(alignment, flag)
            impl.f0(value)
        }
        impl.t(false)
        result = value as oj5
    }
    impl.t(false)
    return result
}
