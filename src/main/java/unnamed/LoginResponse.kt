/*
 * Value holder for a login result: two nullable tokens and a rights list, compared field by field
 * and hashed from all three fields.
 */
package unnamed

class LoginResponse(
    jwt: String?,
    jwtRefresh: String?,
    rights: ArrayList<Any?>
) {
    val rights: List<Any?> = rights
    val jwt: String? = jwt
    val jwtRefresh: String? = jwtRefresh

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoginResponse) {
            return false
        }
        if (rights != other.rights) {
            return false
        }
        if (jwt != other.jwt) {
            return false
        }
        if (jwtRefresh != other.jwtRefresh) {
            return false
        }
        return true
    }

    /**
     * Uses the usual 31-multiplier combination in the order rights, jwt, jwtRefresh, with a null
     * token counting as 0, so equal objects hash equally.
     */
    override fun hashCode(): Int {
        val result = (rights.hashCode() * 31 + (jwt?.hashCode() ?: 0)) * 31
        return result + (jwtRefresh?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Response(rights=$rights, jwt=$jwt, jwtRefresh=$jwtRefresh)"
    }
}
