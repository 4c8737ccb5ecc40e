/*
 * Packs many unrelated jobs into one class whose two untyped slots, first and second, take a
 * meaning fixed by the constructor and mode used. Depending on that pairing, it configures
 * closed-caption tracks, registers primitive creators and wrappers, or tracks work tokens under a
 * lock. It can also continue a settings task by sending reports, create instances reflectively,
 * queue JSON outcomes, build a share intent with file attachments, or store gradient colors and
 * offsets. Methods cast first and second to the types they expect. Calling a method on a holder
 * built for another purpose therefore fails, usually at a cast.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.util.SparseBooleanArray
import com.google.android.exoplayer2.Format
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.telsanex.caminteresse.R
import com.pubmatic.sdk.monitor.POBMonitor
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.IdentityHashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executor

class ObjectHolder : SuccessContinuation<Any?, Void?>, ObjectFactory, StateHolder {
    /**
     * Read only by dispatchJsonResult, dispatchJsonError, showDialogOrStart and the mode-only
     * constructor. Other methods rely on the constructor having filled first and second suitably.
     */
    @JvmField val mode: Int
    @JvmField var second: Any? = null
    @JvmField var first: Any? = null

    /**
     * Expects the list constructor's layout: first is the Format list and second an array of the
     * same length. The array receives one created track per format, in order.
     */
    fun configureCaptionTracks(output: TrackOutputFactory, ids: TrackIds) {
        val tracks = second as Array<SampleOutput?>
        val list = first as List<Format>
        for (i in tracks.indices) {
            // A fresh id is generated on every pass, so each format is written to its own track.
            ids.generateNewId()
            ids.checkInitialized()
            val track = output.track(ids.trackId, 3)
            val format = list[i]
            val mimeType = format.sampleMimeType
            // Only CEA-608 and CEA-708 mime types pass. Anything else, including a null mime type,
            // fails the argument check and stops the loop, with earlier tracks already stored.
            val isCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            val mimeTypeText = mimeType.toString()
            // The message is built on every pass, even when the check will pass. A null mime type
            // is rendered as the text null.
            val message = if (mimeTypeText.isNotEmpty()) "Invalid closed caption mime type provided: " + mimeTypeText else "Invalid closed caption mime type provided: "
            ArgumentChecks.checkArgument(isCaption, message)
            var id = format.id
            // A format without its own id takes ids.formatId, which is read only after
            // checkInitialized.
            if (id == null) {
                ids.checkInitialized()
                id = ids.formatId
            }
            // Only the id, mime type, selection flags, language, accessibility channel and
            // initialization data are carried into the track's format.
            val builder = FormatBuilder()
            builder.id = id
            builder.sampleMimeType = mimeType
            builder.selectionFlags = format.selectionFlags
            builder.language = format.language
            builder.accessibilityChannel = format.accessibilityChannel
            builder.initializationData = format.initializationData
            track.format(Format(builder))
            tracks[i] = track
        }
    }

    @Throws(GeneralSecurityException::class)
    fun registerPrimitive(creator: PrimitiveCreator) {
        // Creators are keyed by the pair of key class and primitive class, so each pair holds at
        // most one creator.
        val key = PrimitiveCreatorKey(creator.keyClass, creator.primitiveClass)
        val map = first as MutableMap<PrimitiveCreatorKey, PrimitiveCreator>
        if (map.containsKey(key)) {
            val existing = map[key]!!
            // Registering again is accepted only with a creator that is equal in both directions.
            // A differing creator throws, and the stored one stays in place.
            if (existing != creator || creator != existing) {
                throw GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: $key")
            }
        } else {
            map[key] = creator
        }
    }

    @Throws(GeneralSecurityException::class)
    fun registerWrapper(wrapper: PrimitiveWrapperEntry?) {
        if (wrapper == null) {
            throw NullPointerException("wrapper must be non-null")
        }
        val inputClass = wrapper.inputClass()
        // Wrappers are keyed by input class alone, so a second, non-equal wrapper for the same
        // input class throws.
        val map = second as MutableMap<Class<*>, PrimitiveWrapperEntry>
        if (map.containsKey(inputClass)) {
            val existing = map[inputClass]!!
            if (existing != wrapper || wrapper != existing) {
                throw GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type$inputClass")
            }
        } else {
            map[inputClass] = wrapper
        }
    }

    /**
     * The work-token methods expect second to be a lock object and first a LinkedHashMap, as the
     * mode-only constructor sets up for most modes. Every map access happens while holding that
     * lock.
     */
    fun getOrCreateEntry(id: WorkTokenId): WorkToken {
        synchronized(second!!) {
            val map = first as MutableMap<WorkTokenId, WorkToken>
            // Returns the existing token for the id, or creates, stores and returns a new one.
            // Repeated calls therefore yield the same instance.
            return map.getOrPut(id) { WorkToken(id) }
        }
    }

    fun containsId(id: WorkTokenId): Boolean {
        synchronized(second!!) {
            val containsKey = (first as MutableMap<WorkTokenId, WorkToken>).containsKey(id)
            return containsKey
        }
    }

    fun removeEntry(id: WorkTokenId): WorkToken? {
        synchronized(second!!) {
            val remove = (first as MutableMap<WorkTokenId, WorkToken>).remove(id)
            return remove
        }
    }

    fun takeByWorkSpecId(workSpecId: String): List<WorkToken> {
        synchronized(second!!) {
            // Matching entries are copied aside and removed only afterwards, because removing them
            // while iterating the entry set would break the iteration.
            val mutableMap = mutableMapOf<WorkTokenId, WorkToken>()
            for (entry in (first as MutableMap<WorkTokenId, WorkToken>).entries) {
                val (key, _) = entry
                if (key.workSpecId == workSpecId) {
                    mutableMap += entry.toPair()
                }
            }
            for (key in mutableMap.keys) {
                (first as MutableMap<WorkTokenId, WorkToken>).remove(key)
            }
            // The list follows the order in which the tokens were first added. It is empty when no
            // token has that workSpecId.
            return mutableMap.values.toList()
        }
    }

    override fun then(result: Any?): Task<Void?> {
        val task: Task<Void?>
        // A non-null result must be an AppSettings, or the cast throws. Null settings skip
        // reporting altogether.
        if (result as AppSettings? == null) {
            task = Tasks.forResult(null)
        } else {
            // second is the step whose holder leads to the report controller. first is the
            // executor passed to sendReports.
            val step = second as SettingsStep
            val holder = step.holder as ControllerHolder
            val controller = holder.controller as ReportController
            ReportController.beginReporting(controller)
            controller.reportSender.sendReports(null, first as Executor)
            controller.reportsHandled.trySetResult(null)
            // Both paths return a task already completed with null, so the continuation never
            // waits on the report sending.
            task = Tasks.forResult(null)
        }
        return task
    }

    override fun newInstance(): Any? {
        try {
            // first must be the Class to instantiate. Any failure, including a wrong type in
            // first, is rethrown as RuntimeException with a hint about registering a creator or
            // adapter.
            return InstanceAllocator.DEFAULT.newInstance(first as Class<*>)
        } catch (e: Exception) {
            throw RuntimeException("Unable to create instance of " + first + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
        }
    }

    fun dispatchJsonResult(jsonObject: JSONObject, hashSet: HashSet<Any?>, time: Long) {
        // Mode 14 queues a task on a TaskQueue, and every other mode queues a job on a JobQueue,
        // both held in second. The final argument here is 0.
        if (this.mode != 14) {
            val queue = second as JobQueue
            queue.enqueue(JsonStateJob(this, hashSet, jsonObject, time, 0))
        } else {
            val queue = second as TaskQueue
            queue.enqueue(JsonStateTask(this, hashSet, jsonObject, time, 0))
        }
    }

    /**
     * Routes exactly like dispatchJsonResult and differs only by passing 1 instead of 0 as the
     * final argument.
     */
    fun dispatchJsonError(jsonObject: JSONObject, hashSet: HashSet<Any?>, time: Long) {
        if (this.mode != 14) {
            val queue = second as JobQueue
            queue.enqueue(JsonStateJob(this, hashSet, jsonObject, time, 1))
        } else {
            val queue = second as TaskQueue
            queue.enqueue(JsonStateTask(this, hashSet, jsonObject, time, 1))
        }
    }

    /**
     * Modes 14 and 15 only queue an empty-state item. Any other mode expects second to be a
     * POBMonitor and shows its dialog for the activity in first, which may be null.
     */
    fun showDialogOrStart() {
        when (mode) {
            14 -> {
                val queue = second as TaskQueue
                queue.enqueue(EmptyStateTask(this))
                return
            }
            15 -> {
                val queue = second as JobQueue
                queue.enqueue(EmptyStateJob(this))
                return
            }
            else -> {
                val monitor = second as POBMonitor
                monitor.showDialog(first as Activity?)
                return
            }
        }
    }

    /**
     * Stores the mode and both slots exactly as given, without checks.
     */
    constructor(mode: Int, first: Any?, second: Any?) {
        this.mode = mode
        this.first = first
        this.second = second
    }

    constructor(mode: Int) {
        this.mode = mode

        // Mode 10 starts with empty creator and wrapper maps. Modes 5, 9 and 12 leave both slots
        // null. Every other mode gets a lock object and an insertion-ordered token map.
        if (mode == 10) {
            first = HashMap<PrimitiveCreatorKey, PrimitiveCreator>()
            second = HashMap<Class<*>, PrimitiveWrapperEntry>()
        } else if (mode != 5 && mode != 12 && mode != 9) {
            second = Any()
            first = LinkedHashMap<WorkTokenId, WorkToken>()
        }
    }

    constructor(context: Context, bundle: Bundle) {
        this.mode = 16
        this.first = context
        this.second = bundle
    }

    constructor(database: Database) {
        this.mode = 2
        this.first = database
        // This set compares elements by identity, so distinct but equal objects are kept as
        // separate entries.
        this.second = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    }

    constructor(displayTypeAdapter: DisplayTypeAdapter) {
        this.mode = 17
        this.first = JsonAdapters.POSITION
        this.second = displayTypeAdapter
    }

    constructor(list: List<Format>) {
        this.mode = 7
        this.first = list
        // The output array has one slot per format, and every slot is null until
        // configureCaptionTracks fills it.
        this.second = arrayOfNulls<SampleOutput>(list.size)
    }

    constructor(flags: EventFlags, snapshots: SparseArray<EventSnapshot>) {
        this.mode = 6
        this.first = flags
        val bits: SparseBooleanArray = flags.flags
        // Collects only the snapshots for the keys listed by flags, in flag order. A listed key
        // with no snapshot makes the !! throw NullPointerException.
        val sparseArray = SparseArray<EventSnapshot>(bits.size())
        var i = 0
        while (i < bits.size()) {
            val key = flags.get(i)
            val snapshot = snapshots.get(key)!!
            sparseArray.append(key, snapshot)
            i++
        }
        this.second = sparseArray
    }

    /**
     * Builds a share intent for several attachments. It clears earlier files in a cache subfolder,
     * writes each attachment there, turns each file into a content URI and attaches the URIs as
     * the stream extra.
     */
    constructor(context: Context, subjectName: String?, subjectDetail: String?, bodyText: String?, list: ArrayList<ReportAttachment>) {
        this.mode = 19
        this.first = context
        val files = File((first as Context).cacheDir, "com.smartadserver.android.library.transparencyreport").listFiles()
        // A missing folder gives a null listing, leaving nothing to delete.
        if (files != null) {
            for (file in files) {
                file.delete()
            }
        }
        val intent = Intent("android.intent.action.SEND_MULTIPLE")
        this.second = intent
        intent.type = "plain/text"
        (second as Intent).putExtra("android.intent.extra.EMAIL", arrayOf("inapp-transparency@smartadserver.com"))
        (second as Intent).putExtra("android.intent.extra.SUBJECT", context.resources.getString(R.string.sas_transparencyreport_mail_title, subjectName, subjectDetail))
        (second as Intent).putExtra("android.intent.extra.TEXT", context.resources.getString(R.string.sas_transparencyreport_mail_body, bodyText, subjectName, subjectDetail, "7.23.0"))

        val arrayList = arrayListOf<Uri>()
        for (attachment in list) {
            val dir = File(context.cacheDir, "com.smartadserver.android.library.transparencyreport")
            val exists = dir.exists()
            // An attachment is skipped when its folder neither exists nor can be created.
            if (exists || dir.mkdirs()) {
                val file = File(dir, attachment.fileName)
                val exists2 = file.exists()
                // An IOException while creating or writing this file drops only this attachment;
                // the remaining ones still go into the intent.
                try {
                    if (!exists2) {
                        file.createNewFile()
                    }
                    try {
                        // use closes the stream even if the write throws.
                        FileOutputStream(file).use {
                            it.write(attachment.content)
                        }
                        // The provider authority is the template with the app's applicationId
                        // substituted for the placeholder.
                        val paths =
                            FileProviderPaths.forAuthority(context,
                                "\${applicationId}.smartadserver.transparencyreport".replace(
                                    "\${applicationId}",
                                    AppInfo.getInstance(first as Context).applicationId as String
                                )
                            )
                        val canonicalPath = try {
                            file.canonicalPath
                        } catch (e: IOException) {
                            // This exception, like the one for a missing root, is not caught below
                            // and escapes the constructor.
                            throw IllegalArgumentException("Failed to resolve canonical path for $file")
                        }
                        // Pick the configured root with the longest path that contains the file
                        var root: Map.Entry<String, File>? = null
                        for (entry in (paths.roots as Map<String, File>).entries) {
                            val path = entry.value.path
                            if (canonicalPath.startsWith(path) && (root == null || path.length > root.value.path.length)) {
                                root = entry
                            }
                        }
                        if (root == null) throw IllegalArgumentException(Texts.concat("Failed to find configured root that contains ", canonicalPath))
                        val rootPath = root.value.path
                        // Strips the root and its separator. For example, root /a/cache with file
                        // /a/cache/r/x.txt gives r/x.txt, and root /a/cache/ gives the same
                        // result.
                        val relativePath = if (rootPath.endsWith("/")) canonicalPath.substring(rootPath.length) else canonicalPath.substring(rootPath.length + 1)
                        // The root name and the relative path are encoded separately, and the
                        // relative path keeps its slashes unescaped.
                        val encodedPath = Uri.encode(root.key) + "/" + Uri.encode(relativePath, "/")
                        val uri = Uri.Builder().scheme("content").authority(paths.authority).encodedPath(encodedPath).build()

                        arrayList += uri
                    } catch (e: FileNotFoundException) { }

                } catch (e: IOException) { }
            }
        }
        (second as Intent).putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList)
        (second as Intent).addFlags(268435457)
    }

    /**
     * first gets the colors and second the offsets, both sized by the color count. offsets needs
     * at least as many entries as colors, or indexing throws.
     */
    constructor(colors: ArrayList<Int>, offsets: ArrayList<Float>) {
        this.mode = 1
        val size = colors.size
        this.first = IntArray(size)
        this.second = FloatArray(size)
        for (i in 0 until size) {
            (this.first as IntArray)[i] = colors[i]
            (second as FloatArray)[i] = offsets[i]
        }
    }

    constructor(startColor: Int, endColor: Int) {
        this.mode = 1
        this.first = intArrayOf(startColor, endColor)
        // Two colors placed at offsets 0 and 1.
        this.second = floatArrayOf(0.0f, 1.0f)
    }

    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        this.mode = 1
        this.first = intArrayOf(startColor, centerColor, endColor)
        // Three colors at offsets 0, 0.5 and 1, so the centre color sits at the midpoint.
        this.second = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    constructor(state: RegistryState) {
        this.mode = 10
        // The state's maps are copied into new HashMaps, so later registrations here leave the
        // state's maps unchanged.
        this.first = HashMap(state.creators)
        this.second = HashMap(state.wrappers)
    }

    /**
     * Takes the same slots as the three-argument constructor at the top, but in the order second,
     * first, mode.
     */
    constructor(second: Any?, first: Any?, mode: Int) {
        this.mode = mode
        this.second = second
        this.first = first
    }

    constructor(second: Any?, mode: Int) {
        this.mode = mode
        // Only second is set. first stays null, so methods that read first see null or fail at a
        // cast.
        this.second = second
    }
}
