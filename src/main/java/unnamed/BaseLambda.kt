/*
 * Makes BaseLambda another name for AbstractLambda; both name one type.
 */
package unnamed

typealias BaseLambda = AbstractLambda
