/*
 * Builds class identifiers by appending an arity to a prefix, so prefix "F" with arity 3 gives
 * "F3".
 */
package unnamed

abstract class FunctionClassNamer(val packageFqName: QualifiedName, val classNamePrefix: String) {
    fun identifierFor(arity: Int): SimpleName {
        return SimpleName.identifier("$classNamePrefix$arity")
    }

    override fun toString() = "$packageFqName.${classNamePrefix}N"
}
