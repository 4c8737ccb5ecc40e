/*
 * Holds precompiled Apollo selection sets as nested field lists: rootFields selects _user with
 * accountFields and _legal with cddFields, and the cdd list in turn selects tagFields for each
 * element. The lists are built once, when the object is first used, and are then reused. Every
 * FieldSelection call here resolves to the private helper at the bottom, since a member function
 * wins over the imported CompiledField alias of the same name, and that helper forwards its six
 * arguments to vd1 in order.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField as FieldSelection
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType

object SchemaFields {
    val rootFields: List<FieldSelection>
    val accountFields: List<FieldSelection>
    val cddFields: List<FieldSelection>
    val tagFields: List<FieldSelection>

    /**
     * Lists are assigned leaves first, because each parent list reads its child list and Kotlin
     * rejects reading a val in init before it is assigned.
     */
    init {
        // One List<Nothing> serves as the empty value for every list parameter, since a read-only
        // List is covariant and List<Nothing> fits any element type.
        val none = emptyList<Nothing>()

        tagFields =
            listOf(
                FieldSelection(
                    name = "tag",
                    typeName = FieldArgs.notNullType(
                        StringScalar.TYPE,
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
                    typeName = NonNullTypes.notNull(IntScalar.SCALAR.asType()),
                    typeArguments = null,
                    arguments = none,
                    directives = none,
                    childFields = none
                )
            )

        // cdd is a list, and its child selection tagFields applies to each element.
        cddFields =
            listOf(
                FieldSelection(
                    name = "cdd",
                    typeName = NonNullTypes.list(CddObject.META.objectType()),
                    typeArguments = null,
                    arguments = none,
                    directives = none,
                    childFields = tagFields
                )
            )

        // Scalar account fields with no children; some calls pass later arguments by position,
        // which is legal only because each sits in its own slot after the named ones.
        accountFields =
            listOf(
                FieldSelection(
                    name = "id",
                    typeName = StringScalar.TYPE,
                    typeArguments = null,
                    arguments = none,
                    directives = none,
                    childFields = none
                ),
                FieldSelection(
                    name = "hashEmailSHA256",
                    StringScalar.TYPE,
                    null,
                    none,
                    directives = none,
                    childFields = none
                ),
                FieldSelection(
                    name = "isSignup",
                    typeName = BooleanScalar.SCALAR.asType(),
                    null,
                    none,
                    directives = none,
                    childFields = none
                ),
                FieldSelection(
                    name = "hasPMSAccount",
                    typeName = BooleanScalar.SCALAR.asType(),
                    null,
                    none,
                    directives = none,
                    childFields = none
                )
            )

        rootFields =
            listOf(
                FieldSelection(
                    name = "_user",
                    typeName = UserObject.META.objectType(),
                    typeArguments = null,
                    arguments = none,
                    directives = none,
                    childFields = accountFields
                ),
                FieldSelection(
                    name = "_legal",
                    typeName = LegalObject.META.objectType(),
                    typeArguments = null,
                    arguments = none,
                    directives = none,
                    childFields = cddFields
                )
            )
    }

    /** [vd1] under the parameter names these selections use. */
    private fun FieldSelection(
        name: String,
        typeName: CompiledType,
        typeArguments: String?,
        arguments: List<CompiledCondition>,
        directives: List<CompiledArgument>,
        childFields: List<CompiledSelection>,
    ) = vd1(name, typeName, typeArguments, arguments, directives, childFields)
}
