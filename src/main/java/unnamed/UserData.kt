/*
 * Operation result holding one nullable user. Equality and the hash depend only on that user, and
 * a null user hashes to 0.
 */
package unnamed

class UserData(val user: User?) : OperationData {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UserData) {
            return false
        }
        if (user != other.user) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return user?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Data(user=$user)"
    }
}
