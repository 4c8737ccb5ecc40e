// Stands in for Smart's ad response type lookup (an R8-unboxed enum, not served): the response
// types are kept as their codes, 1 direct ad, 2 real-time bidding, 3 mediation.
package unnamed

object AdTypeMapper {
    @JvmStatic
    fun toResultType(code: Int): Int {
        require(code in 1..6) { "No ad response type $code" }
        return code
    }
}
