/*
 * Declares the selection tree of a login GraphQL operation as nested field lists. The login field,
 * aliased response, takes email, password and signupService variables and selects two tokens plus
 * user and legal objects. The sub-selections of those objects come from the lists declared above
 * them.
 */
package unnamed

object LoginQueryDefinitions {
    /**
     * The last FieldSelection argument holds sub-selections. These scalar fields have none, and
     * the _user object field below reuses this whole list as its own sub-selection.
     */
    val userVariables = listOf(
        FieldSelection("id", StringScalar.TYPE, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("isSignup", BooleanScalar.SCALAR.asType(), null, emptyList(), emptyList(), emptyList()),
        FieldSelection("hasPMSAccount", BooleanScalar.SCALAR.asType(), null, emptyList(), emptyList(), emptyList()),
        FieldSelection("hashEmailSHA256", StringScalar.TYPE, null, emptyList(), emptyList(), emptyList()),
    )

    /**
     * Here tag is a non-null String and version is a non-null Int. Together they form the
     * sub-selection of cdd.
     */
    val tagVariables = listOf(
        FieldSelection(
            "tag",
            FieldArgs.notNullType(StringScalar.TYPE, "tag", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        FieldSelection("version", TypeWrappers.notNull(IntScalar.SCALAR.asType()), null, emptyList(), emptyList(), emptyList()),
    )

    /**
     * Each list is built from lists declared above it, and object properties initialize top to
     * bottom, so reordering these declarations would read a property before it is set.
     */
    val cddSelections = listOf(
        FieldSelection(
            "cdd",
            CddObject.META.objectType(),
            null,
            emptyList(),
            emptyList(),
            tagVariables,
        ),
    )

    val userAndLegalSelections = listOf(
        FieldSelection("jwt", StringScalar.TYPE, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("jwtRefresh", StringScalar.TYPE, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("_user", UserObject.META.objectType(), null, emptyList(), emptyList(), userVariables),
        FieldSelection("_legal", LegalObject.META.objectType(), null, emptyList(), emptyList(), cddSelections),
    )

    /**
     * The result comes back under the alias response. Each argument in the fifth position binds to
     * the operation variable of the same name.
     */
    val loginSelections = listOf(
        FieldSelection(
            "loginPrismashop",
            LoginResponseObject.META.objectType(),
            "response",
            emptyList(),
            listOf(
                ArgumentSelection(
                    "email",
                    VariableRefs.variable("email", "email", "name"),
                    false,
                    false,
                ),
                ArgumentSelection(
                    "password",
                    VariableRefs.variable("password", "password", "name"),
                    false,
                    false,
                ),
                ArgumentSelection(
                    "signupService",
                    VariableRefs.variable("signupService", "signupService", "name"),
                    false,
                    false,
                ),
            ),
            userAndLegalSelections,
        ),
    )
}
