/*
 * Declares fixed field selections for an image: six fields, five scalar and one, focusPoint, whose
 * nested selection is the x and y number pair. Each FieldSelection passes a name, a type, null and
 * three lists, and only the last list is ever non-empty here.
 */
package unnamed

object ImageFieldSpecs {

    /**
     * Declared before imageFields because focusPoint reads it during object initialisation;
     * declared after it, the value would still be null at that point.
     */
    val pointFields: List<Selection> = listOf(
        FieldSelection(
            "x",
            NumberType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        FieldSelection(
            "y",
            NumberType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    val imageFields: List<Selection> = listOf(
        FieldSelection(
            "url",
            StringTypes.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        FieldSelection(
            "urlTemplate",
            StringTypes.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        FieldSelection(
            "credit",
            StringTypes.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        FieldSelection(
            "caption",
            StringTypes.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        FieldSelection(
            "ratio",
            NumberType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        FieldSelection(
            "focusPoint",
            FocusPointTypes.type,
            null,
            emptyList(),
            emptyList(),
            pointFields
        )
    )
}
