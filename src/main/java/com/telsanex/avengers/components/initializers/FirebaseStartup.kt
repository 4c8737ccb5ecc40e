/*
 * Startup initializer that loads remote-config defaults from an XML resource and passes them to a
 * fetch whose result is chained into further continuations. It also records in analytics which
 * package installed the app. Parsing and JSON errors are logged and do not stop startup, and
 * initialize returns true whenever it does not throw.
 */
package com.telsanex.avengers.components.initializers

import android.content.Context
import android.os.Build
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.telsanex.caminteresse.R
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.ConfigContinuation
import unnamed.ImmediateExecutor
import unnamed.RemoteConfigSettings
import unnamed.StartupInitializer
import unnamed.TaskContinuation
import unnamed.RemoteConfigProfile
import java.io.IOException

class FirebaseStartup: StartupInitializer<Boolean> {

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun getDependencies(): MutableList<Class<out StartupInitializer<Any>>>
    = mutableListOf()

    override fun initialize(context: Context): Boolean {
        val profile = RemoteConfigProfile.remoteConfig()

        //configure remote parameters
        kotlin.run {
            val localContext = profile.context

            //initializing remote config defaults
            val defaults: MutableMap<String, String> = HashMap()
            try {
                val res = localContext.resources
                if (res == null) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML."
                    )
                } else {
                    val xmlParser = res.getXml(R.xml.remote_config_defaults)
                    try {
                        // entryKey and entryValue collect the texts of one entry. xmlTag names the
                        // tag whose text is being read, or is null between tags.
                        var entryKey: String? = null
                        var entryValue: String? = null
                        var xmlTag: String? = null
                        var currentEventType = xmlParser.eventType

                        while (currentEventType != XmlPullParser.END_DOCUMENT) {
                            when (currentEventType) {
                                XmlPullParser.START_TAG -> xmlTag = xmlParser.name
                                // Text is kept only inside key or value tags. Whitespace after a
                                // closing tag is ignored because xmlTag was reset to null there.
                                XmlPullParser.TEXT -> xmlTag?.let {
                                    when (it) {
                                        "key" -> entryKey = xmlParser.text
                                        "value" -> entryValue = xmlParser.text
                                    }
                                }
                                XmlPullParser.END_TAG -> {
                                    // On </entry> the pair is committed only if both parts were
                                    // seen. For example,
                                    // <entry><key>a</key><value>b</value></entry> stores a=b,
                                    // while an entry missing its value is dropped. A repeated key
                                    // overwrites the earlier value.
                                    if (xmlParser.name == "entry") {
                                        if (entryKey != null && entryValue != null) {
                                            defaults[entryKey!!] = entryValue as String
                                        }
                                        entryKey = null
                                        entryValue = null
                                    }
                                    xmlTag = null
                                }
                            }
                            currentEventType = xmlParser.next()
                        }
                    } finally {
                        // The parser is closed even when parsing throws.
                        xmlParser.close()
                    }
                }
            } catch (e: XmlPullParserException) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Encountered an error while parsing the defaults XML file.",
                    e
                )
            } catch (e: IOException) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Encountered an error while parsing the defaults XML file.",
                    e
                )
            }

            val task: Task<*> = try {
                val builder = RemoteConfigSettings.builder()
                builder.defaults = JSONObject(defaults)
                val settings = builder.build()
                profile.fetcher.fetch(settings).onSuccessTask(ImmediateExecutor.INSTANCE, TaskContinuation(22))
            } catch (e: JSONException) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "The provided defaults map could not be processed.",
                    e
                )
                // A completed task with a null result takes the place of the fetch, so the
                // continuation below is still attached.
                Tasks.forResult(null)
            }
            task.continueWith(ConfigContinuation(profile, 2))
        }

        //save installation source to analytics
        FirebaseAnalytics.getInstance(context).run {
            // From API 30 the initiating installer comes from getInstallSourceInfo. Older versions
            // use the deprecated installer-name lookup.
            val source = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).initiatingPackageName
            } else {
                @Suppress("deprecation")
                context.packageManager.getInstallerPackageName(context.packageName)
            }

            // Known installer packages map to readable labels, a null source becomes "Unknown",
            // and any other package name is stored as is.
            setUserProperty("installation_source", when (source) {
                "com.android.vending" -> "Google Play Store"
                "com.android.packageinstaller" -> "APK or Firebase App distribution"
                null -> "Unknown"
                else -> source
            })
        }
        return true
    }
}
