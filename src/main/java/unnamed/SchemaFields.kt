package unnamed

/**
 * Lists are assigned in dependency order: tagFields, then cddFields, which nests it, then
 * rootFields, which nests accountFields and cddFields. A val cannot be read before it is assigned,
 * so reordering these blocks stops compilation.
 */
object SchemaFields {
    val rootFields: List<FieldSelection>
    val accountFields: List<FieldSelection>
    val cddFields: List<FieldSelection>
    val tagFields: List<FieldSelection>

    init {
        // One shared empty list serves every arguments, directives and leaf childFields entry.
        val none = emptyList<Nothing>()

        // Leaf selections: tag is a non-null String and version a non-null Int.
        tagFields =
            listOf(
                FieldSelection(
                    name = "tag",
                    typeName = BundleFactory.notNullType(
                        BuiltInTypes.String,
                        "tag",
                        "name",
                        "type"
                    ),
                    typeArguments = null,
                    arguments = none,
                    directives = none,
                    childFields = none
                ),
                FieldSelection(
                    name = "version",
                    typeName = NonNullTypes.of(IntScalar.type()),
                    typeArguments = null,
                    arguments = none,
                    directives = none,
                    childFields = none
                )
            )

        // cdd is a list whose items select the tag and version fields.
        cddFields =
            listOf(
                FieldSelection(
                    name = "cdd",
                    typeName = ListTypes.type(),
                    typeArguments = null,
                    arguments = none,
                    directives = none,
                    childFields = tagFields
                )
            )

        // Selected under _user. id and hashEmailSHA256 are plain String types, not wrapped as
        // non-null like tag and version.
        accountFields =
            listOf(
                FieldSelection(
                    name = "id",
                    typeName = BuiltInTypes.String,
                    typeArguments = null,
                    arguments = none,
                    directives = none,
                    childFields = none
                ),
                FieldSelection(
                    name = "hashEmailSHA256",
                    BuiltInTypes.String,
                    null,
                    none,
                    directives = none,
                    childFields = none
                ),
                FieldSelection(
                    name = "isSignup",
                    typeName = BooleanScalar.type(),
                    null,
                    none,
                    directives = none,
                    childFields = none
                ),
                FieldSelection(
                    name = "hasPMSAccount",
                    typeName = BooleanScalar.type(),
                    null,
                    none,
                    directives = none,
                    childFields = none
                )
            )

        // Top-level selection: _user with account fields, and _legal with cdd.
        rootFields =
            listOf(
                FieldSelection(
                    name = "_user",
                    typeName = UserType.type(),
                    typeArguments = null,
                    arguments = none,
                    directives = none,
                    childFields = accountFields
                ),
                FieldSelection(
                    name = "_legal",
                    typeName = LegalType.type(),
                    typeArguments = null,
                    arguments = none,
                    directives = none,
                    childFields = cddFields
                )
            )
    }
}
