/*
 * An issue click handler that can also open the whole list of an IssuesSection.
 */
package unnamed

interface IssuesListener : IssueClickHandler {
    fun onSeeAllIssues(section: IssuesSection)
}
