/*
 * Aliases AndroidX's ActivityResultContract, keeping its input and output type parameters
 * unchanged.
 */
package unnamed

typealias ActivityContract<I, O> = androidx.activity.result.contract.ActivityResultContract<I, O>
