/*
 * Holds shared state for in-app update checks and runs the check. checkUpdate builds the shared
 * update component once, asks its client for update info, and passes a successful result to a
 * handler along with the preferences and the client. That client stays in cachedManager until
 * onDestroy clears its listeners, the update handler and the activity reference. Because both are
 * lateinit, appContext must be set before checkUpdate, and refActivity before onDestroy runs with
 * a cached client.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallException
import java.lang.ref.WeakReference

object UpdateChecker : ViewLifecycleListener {

    @JvmField
    val lifecycleObserver = UpdateLifecycleObserver()

    /** Intervalle de 3 jours, en millisecondes */
    @JvmField
    var updateIntervalMillis = 3L * 24 * 60 * 60 * 1000

    @JvmField
    var cachedManager: UpdateClient? = null
    lateinit var appContext: Context
    @JvmField
    var updateManager: UpdateHandler? = null

    /** WeakRef sur l’Activity  */
    lateinit var refActivity: WeakReference<*>

    /** Logging interne (debug)  */
    @JvmField
    var loggingEnabled = false

    @JvmField
    var maxRetries = 4

    @JvmField
    var minVersionCode = 1458

    @JvmField
    var requestCode = 501

    /** Told when a flexible update is downloaded and waits to be installed. */
    @JvmField
    var downloadListener: UpdateDownloadListener? = null

    @JvmStatic
    fun logDebug(msg: String, vararg args: Any?) {
        if (loggingEnabled) String.format(msg, *args)
    }

    @JvmStatic
    fun checkUpdate() {
        val context = appContext
        val prefs = PreferencesUtil.getPreferences(context)
        logDebug("checkUpdate()")
        // Création paresseuse du composant partagé, sous verrou
        val component = synchronized(UpdateComponents::class.java) {
            if (UpdateComponents.instance == null) {
                val builder = ComponentModule(0)
                // Falls back to appContext itself when it has no application context.
                builder.module = ComponentModule(appContext.applicationContext ?: appContext, 6)
                UpdateComponents.instance = builder.build()
            }
            UpdateComponents.instance
        }
        // Each call takes a client from the provider, and the one used here becomes cachedManager.
        val manager = (component.managerProvider as ManagerProvider).get() as UpdateClient
        val packageName = manager.context.packageName
        val service = manager.service
        val connection = service.connection
        val task: Task<Any?>
        if (connection == null) {
            // Service indisponible : échec immédiat avec le code -9
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayLogger.format(UpdateService.logger.tag, "onError(%d)", -9))
            }
            task = Tasks.forException(InstallException(-9))
        } else {
            UpdateService.logger.info("requestUpdateInfo(%s)", packageName)
            val source = TaskCompletionSource<Any?>()
            // The request is wrapped and posted to the connection's handler. The returned task
            // belongs to source, which the posted request is given to complete.
            val request = UpdateInfoRequest(service, source, packageName, source)
            val wrapper = UpdateInfoRequest(connection, source, source, request, 2)
            connection.handler().post(wrapper)
            task = source.task
        }
        val handleUpdate = SwitchLambda(21, prefs, manager)
        // Only success is observed, so a failed task, such as the -9 case, triggers no handler.
        task.addOnSuccessListener(com.facebook.login.q(2, handleUpdate))
        // Set even when the task failed, so onDestroy still finds a client to clean up.
        cachedManager = manager
    }

    /* ================= Cycle de vie ================= */

    override fun onStart(owner: LifecycleHost) {}      // no-op
    override fun onStop(owner: LifecycleHost) {}       // no-op
    override fun onResume(owner: LifecycleHost) {}     // no-op
    override fun onPause(owner: LifecycleHost) {}      // no-op
    override fun onCreate(owner: LifecycleHost) {}     // no-op

    /**
     * When no check has run, only resets cachedManager; otherwise the client's listeners are
     * cleared under the client's monitor.
     */
    override fun onDestroy(owner: LifecycleHost) {
        cachedManager?.let { manager ->
            synchronized(manager) {
                manager.listeners.clear()
            }
            updateManager = null
            // refActivity is lateinit, so reaching this line before it is set throws.
            refActivity.clear()
        }
        cachedManager = null
    }

}
