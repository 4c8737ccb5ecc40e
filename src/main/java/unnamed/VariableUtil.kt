/*
 * A second name for VariableRefs, which builds CompiledVariable references.
 */
package unnamed

typealias VariableUtil = VariableRefs
