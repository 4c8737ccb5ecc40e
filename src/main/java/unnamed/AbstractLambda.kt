package unnamed

import java.io.Serializable

/**
 * Arity is fixed at construction; toString delegates to the shared factory.
 */
abstract class AbstractLambda(override val arity: Int) : mj3, Serializable {
    override fun toString(): String = TypeReferences.factory.renderLambdaToString(this)
}
