/*
 * Describes itself by its method signature text, computed once at construction.
 */
package unnamed

class SignatureKey(private val signature: MethodSignature) : AdUtils() {
    private val signatureText = signature.toSignatureString()

    override fun describe(): String {
        return signatureText
    }
}
