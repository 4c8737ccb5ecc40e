/*
 * Declares an empty interface named IssueNavigator.
 */
package unnamed

interface IssueNavigator
