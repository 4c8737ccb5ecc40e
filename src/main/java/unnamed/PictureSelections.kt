/*
 * Builds once, as a constant list, the five scalar field selections Apollo uses to read a picture;
 * none has an alias, condition, argument or nested selection.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledFloatType
import com.apollographql.apollo3.api.CompiledSelection

/** The Media fragment of an article's pictures, the fields of an Image. */
object PictureSelections {
    /**
     * JvmField exposes the list to Java as a plain static field.
     */
    @JvmField
    val selections: List<CompiledSelection> = listOf(
        FieldSelection("title", StringTypes.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("url", StringTypes.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("urlTemplate", StringTypes.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("credit", StringTypes.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("ratio", CompiledFloatType, null, emptyList(), emptyList(), emptyList())
    )
}
