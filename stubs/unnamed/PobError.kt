// Stands in for PubMatic OpenWrap's POBError: an error code and its message.
package unnamed

class PobError(@JvmField val errorCode: Int, @JvmField val errorMessage: String) {
    override fun toString(): String = "{errorCode=$errorCode, errorMessage='$errorMessage'}"
}
