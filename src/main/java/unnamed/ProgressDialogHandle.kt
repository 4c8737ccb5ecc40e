/*
 * AppCompat's AlertDialog under the name used for a progress dialog.
 */
package unnamed

typealias ProgressDialogHandle = androidx.appcompat.app.AlertDialog
