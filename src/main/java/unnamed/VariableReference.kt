/*
 * Apollo's CompiledVariable, a reference by name to a variable of an operation.
 */
package unnamed

typealias VariableReference = com.apollographql.apollo3.api.CompiledVariable
