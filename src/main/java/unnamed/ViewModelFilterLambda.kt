/*
 * Callback with three behaviours on an AnnotatedTextNode, chosen by variant. Variant 0 receives a
 * list and appends a copy of the node's current layout result restyled with the node's style,
 * returning whether one was added. Variant 1 stores new substitution text, either updating the
 * existing cache or creating a substitution with a fresh layout cache, and then invalidates
 * semantics. Any other variant sets whether the substitution is shown and invalidates semantics,
 * measurement and draw, returning false when no substitution exists.
 */
package unnamed

import kotlin.jvm.functions.Function1

class ViewModelFilterLambda(@JvmField val node: AnnotatedTextNode, @JvmField val variant: Int) :
    AbstractLambda(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (variant) {
            0 -> {
                val list = o as MutableList<TextLayoutResult>
                var result: TextLayoutResult? = null
                val layoutResult = node.layoutCache().layoutResult
                if (layoutResult != null) {
                    val input = layoutResult.layoutInput
                    val text = input.text
                    // The style is rebuilt from the node's style with default values elsewhere, so
                    // the copy reflects that style while keeping the original text, constraints
                    // and laid-out paragraphs.
                    val style = TextStyleSpec.withDefaults(
                        0, 16777214, ColorValues.DEFAULT, 0L, 0L, 0L, node.style, null, null, null, null
                    )
                    val layoutInput = TextLayoutInput(
                        text, style, input.placeholders, input.maxLines, input.softWrap, input.overflow,
                        input.density, input.layoutDirection, input.fontResolver, input.constraints
                    )
                    result = TextLayoutResult(layoutInput, layoutResult.multiParagraph, layoutResult.size)
                    list.add(result)
                }
                result != null
            }
            1 -> {
                val text = o as StyledText
                val substitution = node.substitution()
                if (substitution != null) {
                    // Identical text leaves the cache untouched. Otherwise every cache input is
                    // refreshed from the node, and the measured intrinsics and cached layout are
                    // cleared so the next measurement lays out the new text.
                    if (text != substitution.substitution) {
                        substitution.substitution = text
                        val cache = substitution.layoutCache
                        if (cache != null) {
                            cache.text = text
                            cache.style = node.style
                            cache.fontResolver = node.fontResolver
                            cache.overflow = node.overflow
                            cache.softWrap = node.softWrap
                            cache.maxLines = node.maxLines
                            cache.minLines = node.minLines
                            cache.placeholders = node.placeholders
                            cache.measuredIntrinsics = null
                            cache.cachedLayout = null
                        }
                    }
                } else {
                    val newSubstitution = TextSubstitution(node.text, text)
                    val cache = TextLayoutCache(
                        text, node.style, node.fontResolver, node.overflow, node.softWrap,
                        node.maxLines, node.minLines, node.placeholders
                    )
                    // The new cache copies the density of the node's main layout cache.
                    cache.setDensity(node.layoutCache().density)
                    newSubstitution.layoutCache = cache
                    node.substitutionState.setValue(newSubstitution)
                }
                NodeInvalidation.invalidateSemantics(node)
                true
            }
            else -> {
                val showing = o as Boolean
                if (node.substitution() == null) {
                    false
                } else {
                    node.substitution()?.isShowingSubstitution = showing
                    NodeInvalidation.invalidateSemantics(node)
                    NodeInvalidation.invalidateMeasurement(node)
                    NodeInvalidation.invalidateDraw(node)
                    true
                }
            }
        }
    }
}
