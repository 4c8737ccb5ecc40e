/*
 * Adds an arity to ContinuationImpl and, while no completion is set, renders toString through
 * LambdaRenderer.
 */
package unnamed

public abstract class LambdaImpl(

    final override val arity: Int,
    completion: Continuation<Any?>?,

    ) : ContinuationImpl(completion), FunctionBase {

    final override fun toString(): String =
        if (completion == null) LambdaRenderer.factory.renderLambdaToString(this) else super.toString()

}
