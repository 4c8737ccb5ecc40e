/*
 * Merges optional overrides onto a base xb7 and returns the combined value. Each argument is
 * either an unset marker (Int.MIN_VALUE for alignment, direction and hyphens, 0 for lineBreak,
 * null for the object arguments, and any value t34.m0 accepts for lineHeight) or a replacement. An
 * unset argument keeps the matching base field, and a set one replaces it.
 */
package unnamed

object CopyUtils {
    const val defaultFlags: Int = 0

    val defaultTimeout: Long =
        c2a.c

    fun copyWith(
        base: xb7,
        alignment: Int,
        direction: Int,
        lineHeight: Long,
        indent: q0a?,
        platformStyle: ii7?,
        lineHeightStyle: g45?,
        lineBreak: Int,
        hyphens: Int,
        motion: l1a?
    ): xb7 {

        // Every argument is unset or already equal to the base value: nothing to merge
        if ((rz9.a(alignment, Int.MIN_VALUE) || rz9.a(alignment, base.a)) &&
            (t34.m0(lineHeight) || c2a.a(lineHeight, base.c)) &&
            (indent == null || indent == base.d) &&
            (b0a.a(direction, Int.MIN_VALUE) || b0a.a(direction, base.b)) &&
            (platformStyle == null || platformStyle == base.e) &&
            (lineHeightStyle == null || lineHeightStyle == base.f) &&
            (lineBreak == 0 || lineBreak == base.g) &&
            (ed1.Y(hyphens, Int.MIN_VALUE) || ed1.Y(hyphens, base.h)) &&
            (motion == null || motion == base.i)
        ) {
            // The caller gets the same base instance back, not a copy, when no argument would
            // change anything.
            return base
        }

        val mergedLineHeight = if (t34.m0(lineHeight)) base.c
        else lineHeight

        val mergedIndent = if (indent == null) base.d
        else indent

        val mergedAlignment = if (rz9.a(alignment, Int.MIN_VALUE)) base.a
        else alignment

        val mergedDirection = if (b0a.a(direction, Int.MIN_VALUE)) base.b
        else direction

        val basePlatformStyle = base.e
        // This has the same effect as the other fields: a null argument keeps base.e, and if
        // base.e is also null the result is null.
        val mergedPlatformStyle = if (basePlatformStyle != null && platformStyle == null) basePlatformStyle
        else platformStyle

        val mergedLineHeightStyle = if (lineHeightStyle == null) base.f
        else lineHeightStyle

        val mergedLineBreak = if (lineBreak == 0) base.g
        else lineBreak

        val mergedHyphens = if (ed1.Y(hyphens, Int.MIN_VALUE)) base.h
        else hyphens

        val mergedMotion = if (motion == null) base.i
        else motion

        // The arguments follow the base field order a through i, so alignment is a, direction is b
        // and lineHeight is c; swapping two arguments of the same type would still compile.
        return xb7(
            mergedAlignment,
            mergedDirection,
            mergedLineHeight,
            mergedIndent,
            mergedPlatformStyle,
            mergedLineHeightStyle,
            mergedLineBreak,
            mergedHyphens,
            mergedMotion
        )
    }
}
