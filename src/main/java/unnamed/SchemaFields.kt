package unnamed

import com.apollographql.apollo3.api.CompiledField

/**
 * Lists are assigned in dependency order: tagFields, then cddFields, which nests it, then
 * rootFields, which nests accountFields and cddFields. A val cannot be read before it is assigned,
 * so reordering these blocks stops compilation.
 */
object SchemaFields {
    val rootFields: List<CompiledField>
    val accountFields: List<CompiledField>
    val cddFields: List<CompiledField>
    val tagFields: List<CompiledField>

    init {
        // One shared empty list serves every arguments, directives and leaf childFields entry.
        val none = emptyList<Nothing>()

        // Leaf selections: tag is a non-null String and version a non-null Int.
        tagFields =
            listOf(
                FieldSelection(
                    name = "tag",
                    type = FieldArgs.notNullType(
                        StringScalar.TYPE,
                        "tag",
                        "name",
                        "type"
                    ),
                    alias = null,
                    condition = none,
                    arguments = none,
                    selections = none
                ),
                FieldSelection(
                    name = "version",
                    type = NonNullTypes.notNull(IntScalar.SCALAR.asType()),
                    alias = null,
                    condition = none,
                    arguments = none,
                    selections = none
                )
            )

        // cdd is a list whose items select the tag and version fields.
        cddFields =
            listOf(
                FieldSelection(
                    name = "cdd",
                    type = NonNullTypes.list(CddObject.META.objectType()),
                    alias = null,
                    condition = none,
                    arguments = none,
                    selections = tagFields
                )
            )

        // Selected under _user. id and hashEmailSHA256 are plain String types, not wrapped as
        // non-null like tag and version.
        accountFields =
            listOf(
                FieldSelection(
                    name = "id",
                    type = StringScalar.TYPE,
                    alias = null,
                    condition = none,
                    arguments = none,
                    selections = none
                ),
                FieldSelection(
                    name = "hashEmailSHA256",
                    StringScalar.TYPE,
                    null,
                    none,
                    arguments = none,
                    selections = none
                ),
                FieldSelection(
                    name = "isSignup",
                    type = BooleanScalar.SCALAR.asType(),
                    null,
                    none,
                    arguments = none,
                    selections = none
                ),
                FieldSelection(
                    name = "hasPMSAccount",
                    type = BooleanScalar.SCALAR.asType(),
                    null,
                    none,
                    arguments = none,
                    selections = none
                )
            )

        // Top-level selection: _user with account fields, and _legal with cdd.
        rootFields =
            listOf(
                FieldSelection(
                    name = "_user",
                    type = UserObject.META.objectType(),
                    alias = null,
                    condition = none,
                    arguments = none,
                    selections = accountFields
                ),
                FieldSelection(
                    name = "_legal",
                    type = LegalObject.META.objectType(),
                    alias = null,
                    condition = none,
                    arguments = none,
                    selections = cddFields
                )
            )
    }
}
