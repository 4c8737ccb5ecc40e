/*
 * A TrackingHelper holding a context, the notification manager, a storage quota and a permission
 * checker.
 */
package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationPublisher(
    private val context: Context,
    private val notifications: NotificationManagerCompat,
    private val storageQuota: StorageQuota,
    private val permissionChecker: PermissionChecker
) : TrackingHelper
