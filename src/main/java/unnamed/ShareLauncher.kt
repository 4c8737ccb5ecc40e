/*
 * Keeps a ShareHelper privately; no members are declared.
 */
package unnamed

class ShareLauncher(private val shareHelper: ShareHelper)
