/*
 * Base for serializable function objects with fixed arity, rendered to text by
 * TypeReferences.factory.
 */
package unnamed

import java.io.Serializable
import kotlin.jvm.internal.FunctionBase

abstract class AbstractLambda(override val arity: Int) : FunctionBase<Any?>, Serializable {
    override fun toString(): String = TypeReferences.factory.renderLambdaToString(this)
}
