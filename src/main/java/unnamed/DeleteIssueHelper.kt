/*
 * Another name for DeleteIssueDialog.
 */
package unnamed

typealias DeleteIssueHelper = DeleteIssueDialog
