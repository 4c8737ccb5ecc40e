/*
 * Describes the one root field MobileLoginWithGoogle and the three string fields read from its
 * result, as compiled selections; the field takes token and signupService from the operation's
 * variables.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledSelection

/** MobileLoginWithGoogle(token, signupService) { accessToken refreshToken userId }. */
object MobileLoginWithGoogleQuerySelections {
    /**
     * Sub-selection of root; its field names must match the keys
     * MobileLoginWithGoogleQueryDataAdapter reads, or those values come back null.
     */
    private val session: List<CompiledSelection> = listOf(
        FieldSelection("accessToken", StringScalar.TYPE, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("refreshToken", StringScalar.TYPE, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("userId", StringScalar.TYPE, null, emptyList(), emptyList(), emptyList()),
    )

    /**
     * Both arguments refer to variables rather than literals, so their values come from the
     * query's variables.
     */
    val root: List<CompiledSelection> = listOf(
        FieldSelection(
            "MobileLoginWithGoogle",
            LoginResponseObject.META.objectType(),
            null,
            emptyList(),
            listOf(
                ArgumentSelection("token", VariableRefs.variable("token"), false, false),
                ArgumentSelection("signupService", VariableRefs.variable("signupService"), false, false),
            ),
            session,
        ),
    )
}
