/*
 * Holds file-system statistics from an Android StatFs; it declares no members.
 */
package unnamed

import android.os.StatFs

class StorageQuota(private val stats: StatFs)
