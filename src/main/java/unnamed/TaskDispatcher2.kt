/*
 * Dispatches several callback interfaces through one class whose id selects the behaviour. The
 * main path is b(enabled): ids 13 to 17 and 19 to 28 each have their own branch, mostly setting a
 * flag or initialising a manager when enabled is true, while every other id uploads saved error
 * reports. Many branches share a guard that skips a class CrashGuard marks as crashing and passes
 * any throwable to CrashGuard. Case 13 creates instances with ids 28 and 29, so those branches are
 * reached through callbacks registered there, and invoke(Double) converts values for ids 6 and 7.
 */
package unnamed

import java.io.File

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TaskDispatcher2(val id: Int) : ValueFunction, (Double) -> Double, ItemCallback, com.batch.android.y0.f,
    com.facebook.internal.s {

    /**
     * Context, name, start and end are discarded; only id is kept.
     */
    constructor(context: CallContext, name: String, start: Long, end: Long, id: Int) : this(id)

    /**
     * Forwards e unchanged and ignores id.
     */
    override fun a(e: com.batch.android.y0.e) {
        com.batch.android.l0.i.i(e)
    }

    /**
     * Returns null for every input and every id.
     */
    override fun apply(value: Any?): Any? {
        return null
    }

    override fun b(enabled: Boolean) {
        // Ids without their own branch, including 18 and everything below 13 or above 28, fall
        // through to the error-report upload at the end.
        when (id) {
            13 -> {
                // Registers two further instances and one AnrFeatureCallback against three
                // features; for example, TaskDispatcher2(28) runs the crash-handler branch and
                // TaskDispatcher2(29) the report upload in the else branch if those callbacks are
                // invoked with true.
                if (enabled && com.facebook.f0.c()) {
                    var feature = com.facebook.internal.u.CrashReport
                    com.facebook.internal.w.a(TaskDispatcher2(28), feature)
                    feature = com.facebook.internal.u.ErrorReport
                    com.facebook.internal.w.a(TaskDispatcher2(29), feature)
                    feature = com.facebook.internal.u.AnrReport
                    com.facebook.internal.w.a(AnrFeatureCallback(0), feature)
                }
            }
            14 -> {
                // This guard recurs in cases 19 to 25 and 27: a class CrashGuard reports as
                // crashing is skipped, and a throwable from the body is handed to CrashGuard with
                // that class instead of reaching the caller.
                if (enabled && !CrashGuard.isObjectCrashing(com.facebook.appevents.o::class.java)) {
                    try {
                        val callback = com.facebook.appevents.n()
                        com.facebook.internal.a0.e.add(callback)
                        com.facebook.internal.a0.d()
                    } catch (throwable: Throwable) {
                        CrashGuard.handleThrowable(com.facebook.appevents.o::class.java, throwable)
                    }
                }
            }
            15 -> {
                // Cases 15 to 17 only set their flag on true and never clear it on false.
                if (enabled) {
                    com.facebook.n.l = true
                }
            }
            16 -> {
                if (enabled) {
                    com.facebook.n.m = true
                }
            }
            17 -> {
                if (enabled) {
                    com.facebook.n.n = true
                }
            }
            19 -> {
                if (enabled && !CrashGuard.isObjectCrashing(BackgroundInitFeature::class.java)) {
                    try {
                        try {
                            // The inner catch swallows every Exception, so the outer handler only
                            // receives throwables that are not Exceptions, such as Errors.
                            com.facebook.n.c().execute(QueryRunnable(7))
                        } catch (ignored: Exception) {
                        }
                    } catch (throwable: Throwable) {
                        CrashGuard.handleThrowable(BackgroundInitFeature::class.java, throwable)
                    }
                }
            }
            20 -> {
                if (enabled && !CrashGuard.isObjectCrashing(ModelManager::class.java)) {
                    try {
                        // The flag is set before initialize, here and in cases 22 to 24, so it
                        // stays set even if initialize throws.
                        ModelManager.enabled = true
                        ModelManager.INSTANCE.initialize()
                    } catch (throwable: Throwable) {
                        CrashGuard.handleThrowable(ModelManager::class.java, throwable)
                    }
                }
            }
            21 -> {
                if (enabled && !CrashGuard.isObjectCrashing(RuleManager::class.java)) {
                    try {
                        com.facebook.internal.p0.N(QueryRunnable(13))
                    } catch (throwable: Throwable) {
                        CrashGuard.handleThrowable(RuleManager::class.java, throwable)
                    }
                }
            }
            22 -> {
                if (enabled && !CrashGuard.isObjectCrashing(EventFilterManager::class.java)) {
                    try {
                        EventFilterManager.enabled = true
                        EventFilterManager.INSTANCE.initialize()
                    } catch (throwable: Throwable) {
                        CrashGuard.handleThrowable(EventFilterManager::class.java, throwable)
                    }
                }
            }
            23 -> {
                if (enabled && !CrashGuard.isObjectCrashing(ParamsManager::class.java)) {
                    try {
                        ParamsManager.enabled.set(true)
                        ParamsManager.initialize()
                    } catch (throwable: Throwable) {
                        CrashGuard.handleThrowable(ParamsManager::class.java, throwable)
                    }
                }
            }
            24 -> {
                if (enabled && !CrashGuard.isObjectCrashing(ProtectionManager::class.java)) {
                    try {
                        ProtectionManager.enabled = true
                        ProtectionManager.INSTANCE.initialize()
                    } catch (throwable: Throwable) {
                        CrashGuard.handleThrowable(ProtectionManager::class.java, throwable)
                    }
                }
            }
            25 -> {
                if (enabled && !CrashGuard.isObjectCrashing(RequestUtils::class.java)) {
                    try {
                        val requestUtils = RequestUtils.INSTANCE
                        // A second guard, against the instance rather than the class; a failure
                        // while reading the config is reported for the instance and does not stop
                        // the null test below.
                        if (!CrashGuard.isObjectCrashing(requestUtils)) {
                            try {
                                val dialogConfig = com.facebook.internal.a0.h(com.facebook.n.b(), false)
                                if (dialogConfig != null) {
                                    RequestUtils.config = dialogConfig.n
                                }
                            } catch (throwable: Throwable) {
                                CrashGuard.handleThrowable(requestUtils, throwable)
                            }
                        }
                        // Enabled only when config is non-null, which may also be a value kept
                        // from an earlier call when no new one was read.
                        if (RequestUtils.config != null) {
                            RequestUtils.enabled = true
                        }
                    } catch (throwable: Throwable) {
                        CrashGuard.handleThrowable(RequestUtils::class.java, throwable)
                    }
                }
            }
            26 -> {
                if (enabled) {
                    val pixelUID = com.facebook.y.APP_EVENTS
                    try {
                        val s = com.facebook.s(
                            null,
                            "/cloudbridge_settings" + com.facebook.n.b(),
                            null,
                            com.facebook.x.GET,
                            SettingsCallback(0)
                        )
                        // Logs the request before sending it with s.d(); only a JSONException from
                        // building or sending is caught and logged, and anything else propagates.
                        SdkHelper.log(pixelUID, "cw", " \n\nCreating Graph Request: \n=============\n%s\n\n ", s)
                        s.d()
                    } catch (exception: JSONException) {
                        SdkHelper.log(pixelUID, "cw", " \n\nGraph Request Exception: \n=============\n%s\n\n ", ThrowableUtils.describe(exception))
                    }
                }
            }
            27 -> {
                if (enabled) {
                    // Unlike the other cases, false is handled too, so the flag follows enabled in
                    // both directions, each under the CrashGuard guard.
                    if (!CrashGuard.isObjectCrashing(ForwardingState::class.java)) {
                        try {
                            ForwardingState.isEnabled.set(true)
                        } catch (throwable: Throwable) {
                            CrashGuard.handleThrowable(ForwardingState::class.java, throwable)
                        }
                    }
                } else {
                    if (!CrashGuard.isObjectCrashing(ForwardingState::class.java)) {
                        try {
                            ForwardingState.isEnabled.set(false)
                        } catch (throwable: Throwable) {
                            CrashGuard.handleThrowable(ForwardingState::class.java, throwable)
                        }
                    }
                }
            }
            28 -> {
                if (enabled) {
                    // Under the lock, the pending step and the handler install run together; the
                    // null check keeps the install to once, and the new handler is built with the
                    // previous default handler.
                    synchronized(CrashHandler.lock) {
                        if (com.facebook.f0.c()) {
                            SdkHelper.processPending()
                        }
                        if (CrashHandler.instance == null) {
                            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                            CrashHandler.instance = CrashHandler(defaultHandler)
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance)
                        }
                    }
                    // Everything below runs only when w.b returns true for CrashShield, and
                    // CrashGuard.isEnabled is then set even if nothing was uploaded.
                    if (com.facebook.internal.w.b(com.facebook.internal.u.CrashShield)) {
                        CrashShieldState.enabled = true
                        if (com.facebook.f0.c() && !com.facebook.internal.p0.z()) {
                            val dataRecords = InstrumentUtility.reportDir()
                            // A missing report directory or a null from listFiles gives an empty
                            // array, so the loop below does nothing.
                            val files: Array<File> = if (dataRecords == null) {
                                arrayOf()
                            } else {
                                dataRecords.listFiles(com.facebook.internal.n0(2)) ?: arrayOf()
                            }
                            val requests = ArrayList<com.facebook.s>()
                            for (file in files) {
                                val dataRecord = ReportLoader.load(file)
                                // Invalid records are skipped, and a record whose JSON put fails
                                // is dropped silently, so requests may hold fewer entries than
                                // there are files.
                                if (dataRecord.isValid()) {
                                    val requestObj = JSONObject()
                                    try {
                                        requestObj.put("crash_shield", dataRecord.toString())
                                        val path = String.format("%s/instruments", com.facebook.n.b())
                                        requests.add(SdkHelper.newPostRequest(null, path, requestObj, com.facebook.c(dataRecord, 3)))
                                    } catch (ignored: JSONException) {
                                    }
                                }
                            }
                            // An empty list sends nothing; otherwise all requests go out together
                            // as one batch on the executor returned by n.c().
                            if (!requests.isEmpty()) {
                                val requestBatch = com.facebook.v(requests)
                                com.facebook.internal.p0.H(requestBatch)
                                com.facebook.t(requestBatch).executeOnExecutor(com.facebook.n.c())
                            }
                        }
                        CrashGuard.isEnabled = true
                    }
                    com.facebook.internal.w.b(com.facebook.internal.u.ThreadCheck)
                }
            }
            else -> {
                // Reached for id 29 and every id without its own branch; does nothing unless
                // enabled is true, f0.c() is true and p0.z() is false.
                if (enabled) {
                    if (com.facebook.f0.c() && !com.facebook.internal.p0.z()) {
                        val dataRecords = InstrumentUtility.reportDir()
                        val files: Array<File> = if (dataRecords == null) {
                            arrayOf()
                        } else {
                            // Same directory as case 28, but filtered with n0(4) instead of n0(2).
                            dataRecords.listFiles(com.facebook.internal.n0(4)) ?: arrayOf()
                        }
                        val errorFiles = ArrayList<DataItem>()
                        for (file in files) {
                            val item = DataItem()
                            val name = file.name
                            item.filename = name
                            val report = InstrumentUtility.readReport(name)
                            if (report != null) {
                                // optString with a null fallback returns null when error_message
                                // is absent, and timestamp defaults to 0 when missing.
                                item.timestamp = report.optLong("timestamp", 0L)
                                item.errorMessage = report.optString("error_message", null)
                            }
                            // Items missing either value are left out of the upload.
                            if (item.errorMessage != null && item.timestamp != null) {
                                errorFiles.add(item)
                            }
                        }
                        // Sorted before the cap below, so the comparator's order decides which
                        // items are sent.
                        errorFiles.sortWith(ReportComparator(9))
                        val reports = JSONArray()

                        for (index in 0 until errorFiles.size) {
                            // Caps the upload at 1000 items: with 1500 qualifying files, indexes 0
                            // to 999 are put and the last 500 in sorted order are left out.
                            if (index >= 1000) {
                                break
                            }

                            reports.put(errorFiles[index])
                        }

                        // Called even when no file qualified, in which case reports is an empty
                        // array.
                        InstrumentUtility.sendReports("error_reports", reports, com.facebook.c(errorFiles, 4))
                    }
                }
            }
        }
    }

    /**
     * Both branches do the same thing: the argument is cast to Payload and its class read, so a
     * null or non-Payload argument throws and any other causes no further effect.
     */
    override fun invoke(p0: Any?) {
        when (id) {
            0 -> {
                val event = p0 as Payload
                event.javaClass
            }
            else -> {
                val event = p0 as Payload
                event.javaClass
            }
        }
    }

    // Case 6 encodes a linear value with the sRGB curve, case 7 decodes it back to linear
    override fun invoke(d: Double): Double {
        // Any id other than 6 or 7 returns d unchanged.
        when (id) {
            6 -> {
                // The curve is applied to the magnitude and copySign restores the sign, so
                // negatives mirror positives: -0.5 gives about -0.7354 and 1.0 gives exactly 1.0.
                val magnitude = if (d < 0.0) -d else d
                // Below the threshold the linear segment divides instead, so 0.001 gives about
                // 0.01292.
                return Math.copySign(
                    if (magnitude >= 0.0031308049535603718)
                        (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    else
                        magnitude / 0.07739938080495357,
                    d
                )
            }
            7 -> {
                // Same sign handling as case 6; 0.5 decodes to about 0.214 through the power
                // branch, while values below 0.04045 are only scaled, so 0.02 gives about
                // 0.001548.
                val magnitude = if (d < 0.0) -d else d
                return Math.copySign(
                    if (magnitude >= 0.04045)
                        Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                    else
                        0.07739938080495357 * magnitude,
                    d
                )
            }
            else -> return d
        }
    }
}
