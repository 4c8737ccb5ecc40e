/*
 * Pairs an optional type with its parameters, exposing them read-only as a List.
 */
package unnamed

class SignatureInfo(val typeInfo: TypeInfo?, parametersInfo: ArrayList<*>) {
    val parametersInfo: List<*> = parametersInfo
}
