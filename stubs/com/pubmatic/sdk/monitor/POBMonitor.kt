// Stands in for PubMatic OpenWrap's debug monitor (the OpenWrap SDK is not served): a small button
// on the current activity that opens a dialog naming the monitor's page.
package com.pubmatic.sdk.monitor

import android.app.Activity
import android.app.AlertDialog
import android.view.ViewGroup
import android.widget.Button
import java.lang.ref.WeakReference

class POBMonitor(private val config: Any?, activity: Activity?) {

    class POBMonitorUIDelegate {
        var a: WeakReference<Activity>? = null
    }

    val monitorUIDelegate = POBMonitorUIDelegate().apply { a = activity?.let { WeakReference(it) } }

    private var url: String? = null
    private var button: Button? = null

    fun init(monitorUrl: String) {
        url = monitorUrl
    }

    fun addButton(activity: Activity?) {
        if (activity == null || url == null) return
        invalidateMonitorConsole()
        monitorUIDelegate.a = WeakReference(activity)
        button = Button(activity).apply {
            text = "Monitor"
            setOnClickListener { showDialog(activity) }
        }
        activity.findViewById<ViewGroup>(android.R.id.content)?.addView(button)
    }

    fun showDialog(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity).setTitle("Monitor").setMessage(url ?: config.toString()).show()
    }

    fun invalidateMonitorConsole() {
        button?.let { (it.parent as? ViewGroup)?.removeView(it) }
        button = null
    }
}
