/*
 * Exposes a nullable last-seen page number for an issue.
 */
package unnamed

interface IssueData {
    val userLastSeenPage: Int?
}
