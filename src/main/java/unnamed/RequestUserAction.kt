/*
 * Short name for the RequestUserAction type nested inside UserActions.
 */
package unnamed

typealias RequestUserAction = UserActions.RequestUserAction
