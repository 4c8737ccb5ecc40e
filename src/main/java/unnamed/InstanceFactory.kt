/*
 * Creates and configures objects for several unrelated jobs from one class, where each constructor
 * records a job number in variant and stores that job's data in the loosely typed fields primary,
 * secondary and flag. Each method casts those fields to the types its own constructor stored, so a
 * method only works on an instance built by the matching constructor; any other pairing fails with
 * a ClassCastException. The companion keeps one lazily created variant-0 instance used as a
 * logger, and its error helper is shared with buildConstructor.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.util.Log
import com.apollographql.apollo3.api.AdapterContext
import com.apollographql.apollo3.api.DeferredFragmentIdentifier
import com.google.gson.ReflectionAccessFilter
import com.google.gson.internal.ReflectionAccessFilterHelper
import com.google.gson.internal.reflect.ReflectionHelper
import com.pubmatic.sdk.common.log.POBLog
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorEquivalenceForOverrides

/**
 * write, evaluateScript and equals serve the variant 5, 8 and 12 constructors respectively.
 */
class InstanceFactory : StringSink, ScriptSender, TypeEquivalence {
    /**
     * Records which constructor built the instance; toString is the only method that branches on
     * it.
     */
    @JvmField
    var variant: Int = 0
    /**
     * Main payload, whose type depends on variant, e.g. a StringBuilder for 5 or the creators map
     * for 6.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Its meaning depends on variant: "nothing written yet" for 5, unsafe allowed for 6, valid
     * string for 10, receiver registered for 2.
     */
    @JvmField
    var flag: Boolean = false
    @JvmField
    var secondary: Any? = null

    constructor(variant: Int, primary: Any?, secondary: Any?, flag: Boolean) {
        this.variant = variant
        this.primary = primary
        this.secondary = secondary
        this.flag = flag
    }

    /**
     * Variant 12, used by equals, where flag decides whether flexible type parameters count as
     * equal.
     */
    constructor(left: Settings2, right: Settings2, flag: Boolean) {
        variant = 12
        this.flag = flag
        primary = left
        secondary = right
    }

    /**
     * Variant 1, whose fields createConfig reads.
     */
    constructor(trackers: TrackerSet, values: Set<*>, enabled: Boolean) : this(1, trackers, values, enabled)

    constructor(bridge: WebBridge, suffix: String) {
        variant = 8
        secondary = bridge
        primary = suffix
        flag = false
    }

    /**
     * Variant 7, used by openDeepLink.
     */
    constructor(context: Context, listener: UrlListener) {
        variant = 7
        flag = false
        secondary = context
        primary = listener
    }

    /**
     * Variant 9, used by currentUrl; with flag false, currentUrl returns prodUrl.
     */
    constructor(prodUrl: String, alternateUrl: String?) {
        variant = 9
        primary = prodUrl
        secondary = alternateUrl
        flag = false
    }

    /**
     * Variant 2 leaves flag false, so unregisterReceiver does nothing until flag is set; the
     * registration object gets this instance before construction finishes.
     */
    constructor(context: Context, handler: Handler, listener: ReceiverListener) {
        variant = 2
        primary = context.applicationContext
        secondary = ReceiverRegistration(this, handler, listener)
    }

    constructor(ccpaString: String) {
        variant = 10
        flag = true
        val unknown = CcpaVersion.CCPA_VERSION_UNKNOWN
        secondary = unknown
        // The string must be a digit followed by three characters, each Y, N or -; for example
        // "1YN" fails and leaves flag false with version unknown.
        if (!ccpaString.matches(Regex("\\d[YN-]{3}"))) {
            flag = false
        }
        primary = ccpaString
        if (flag) {
            // The first character holds the version number
            val version = try {
                // The regex guarantees a leading digit, so "1YNN" gives version 1 with flag true,
                // while "2YNN" matches the regex but gives unknown and clears flag.
                if (Integer.parseInt("" + (primary as String).toCharArray()[0]) == 1) {
                    CcpaVersion.CCPA_VERSION_1
                } else {
                    unknown
                }
            } catch (e: NumberFormatException) {
                unknown
            }
            secondary = version
            if (version == unknown) {
                flag = false
            }
        }
    }

    /**
     * Variant 6, read by buildConstructor and toString.
     */
    constructor(creators: Map<*, *>, useUnsafe: Boolean, filters: List<*>) {
        variant = 6
        primary = creators
        flag = useUnsafe
        secondary = filters
    }

    constructor(variant: Int) {
        this.variant = variant
        if (variant != 4) {
            primary = null
            flag = false
            secondary = null
        }
    }

    /**
     * Variant 11 starts with an empty HashSet in primary.
     */
    constructor(collector: EventCollector) {
        variant = 11
        secondary = collector
        primary = HashSet<Any?>()
        flag = false
    }

    /**
     * The extra integer is ignored.
     */
    constructor(collector: EventCollector, unused: Int) : this(collector)

    /**
     * Variant 5; flag starts true so the first write adds no separator.
     */
    constructor(appender: StringAppender, builder: StringBuilder) {
        variant = 5
        secondary = appender
        primary = builder
        flag = true
    }

    /**
     * Appends only the index, comma-separated, ignoring item: writes of 3 and then 5 yield "3, 5".
     */
    override fun write(item: ListItem, index: Int) {
        if (flag) {
            flag = false
        } else {
            (primary as StringBuilder).append(", ")
        }
        (primary as StringBuilder).append(index)
    }

    /**
     * The script is wrapped in script tags and followed by the suffix held in primary, then
     * evaluated in the bridge's view with flag, which is false for the variant 8 constructor.
     */
    override fun evaluateScript(script: String) {
        val localStringBuilder = CommonUtil.builderOf("<script>", script, "</script>")
        localStringBuilder.append(primary as String)
        val content = localStringBuilder.toString()
        val bridge = secondary as WebBridge
        bridge.controller.evaluate(content, bridge.view, flag)
    }

    /**
     * Identical refs are equal; otherwise both declaration descriptors must be ParameterizedSource
     * and are compared through their type parameters, with a callback carrying both settings.
     */
    override fun equals(first: ClassRef, second: ClassRef): Boolean {
        val allowFlexible = flag
        val left = primary as Settings2
        val right = secondary as Settings2
        return if (first == second) {
            true
        } else {
            val firstDescriptor = first.declarationDescriptor
            val secondDescriptor = second.declarationDescriptor
            if (firstDescriptor is ParameterizedSource && secondDescriptor is ParameterizedSource) {
                DescriptorEquivalenceForOverrides.INSTANCE.areTypeParametersEquivalent(firstDescriptor, secondDescriptor, allowFlexible, ConfigCallback(10, left, right))
            } else {
                false
            }
        }
    }

    /**
     * Tries strategies in a fixed order and returns the first that applies: enum set/map builders,
     * the type's no-args constructor, collection or map builders by interface, an error for
     * interfaces and abstract classes, and finally unsafe allocation or a builder carrying a
     * "disabled" message.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildConstructor(token: TokenType<*>): ObjectBuilder<*> {
        val type: Type = token.type
        CommonUtil.checkValue((primary as Map<Any?, Any?>)[type])
        val creators = primary as Map<Any?, Any?>
        val rawType = token.rawType
        CommonUtil.checkValue(creators[rawType])
        // EnumSet and EnumMap are handled before any reflective constructor lookup.
        val enumBuilder: ObjectBuilder<*>? = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            EnumSetBuilder(type)
        } else if (rawType == EnumMap::class.java) {
            EnumMapBuilder(type)
        } else {
            null
        }

        if (enumBuilder != null) return enumBuilder

        ReflectionAccessFilterHelper.getFilterResult(secondary as List<ReflectionAccessFilter>, rawType)

        // Try the type's own no-args constructor
        var defaultBuilder: ObjectBuilder<*>? = null
        // Abstract types skip the lookup; a missing constructor yields null, and a failure to make
        // it accessible is wrapped in a builder with the message rather than thrown here.
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val constructor: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (constructor != null) {
                val error: String? = try {
                    constructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionHelper.constructorToString(constructor) +
                        "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                        e.message
                }
                defaultBuilder = if (error != null) {
                    AccessErrorBuilder(error, 2)
                } else {
                    DefaultConstructorBuilder(constructor, 13)
                }
            }
        }
        if (defaultBuilder != null) return defaultBuilder

        // More specific interfaces are tested first: a TreeSet is also a Set and a Collection, so
        // SortedSet must come before Set, and ConcurrentNavigableMap before ConcurrentMap.
        val collectionBuilder: ObjectBuilder<*>? = if (Collection::class.java.isAssignableFrom(rawType)) {
            if (SortedSet::class.java.isAssignableFrom(rawType)) {
                SortedSetBuilder(4)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                SetBuilder(4)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                QueueBuilder(4)
            } else {
                CollectionBuilder(5)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                ConcurrentMapBuilder(5)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                SortedSetBuilder(5)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                SetBuilder(5)
            } else if (type is ParameterizedType && !String::class.java.isAssignableFrom(TokenType.get(type.actualTypeArguments[0]).rawType)) {
                // Maps whose keys are not strings
                QueueBuilder(5)
            } else {
                CollectionBuilder(6)
            }
        } else {
            null
        }
        if (collectionBuilder != null) return collectionBuilder

        // Only reached for non-enum, non-collection, non-map types without a usable no-args
        // constructor.
        val error = getInstantiationError(rawType)
        if (error != null) {
            return ErrorBuilder(this, error, 14)
        }
        // flag comes from the constructor's useUnsafe argument.
        return if (flag) {
            UnsafeBuilder(this, rawType, 13)
        } else {
            val message = "Unable to create instance of " + rawType +
                "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem."
            UnsafeDisabledBuilder(this, message, 13)
        }
    }

    /**
     * With flag set and an alternate URL "x", this returns "x?" plus the current milliseconds, so
     * each call differs; otherwise it returns prodUrl.
     */
    fun currentUrl(): String? {
        return if (flag && secondary as String? != null) {
            (secondary as String) + "?" + System.currentTimeMillis()
        } else {
            primary as String?
        }
    }

    /**
     * Level 1 is dropped when flag is true, and the policy must enable the level. Level 0 throws,
     * and only level 4 reaches Log.e, tagged with primary; every other level writes nothing here.
     */
    fun log(message: String, level: Int) {
        if ((level != 1 || !flag) && (secondary as LogLevelPolicy).isEnabled(level)) {
            if (level == 0) {
                throw NullPointerException()
            }
            if (level - 1 == 3) {
                Log.e(primary as String, message)
            }
        }
    }

    /**
     * Produces "[tag] message" at level 1, so it is silenced when flag is true.
     */
    fun logTagged(tag: String, message: String) {
        log(TextConcat.join("[", tag, "] ", message), 1)
    }

    /**
     * Level 3 passes the checks but writes nothing.
     */
    fun debug(message: String) {
        log(message, 3)
    }

    /**
     * Maps the variant 1 fields onto the builder: trackers as variables, the set as merged
     * deferred fragment ids, and flag as the default-boolean setting.
     */
    fun createConfig(): SettingsConfig {
        return AdapterContext.Builder().variables(primary as TrackerSet)
            .mergedDeferredFragmentIds(secondary as Set<DeferredFragmentIdentifier>).serializeVariablesWithDefaultBooleanValues(flag).build()
    }

    /**
     * On failure, the deep link is opened as an ACTION_VIEW intent; NEW_TASK is needed because the
     * stored context may not be an Activity.
     */
    fun openDeepLink(deepLink: String) {
        if (DeepLinkUtil.open(secondary as Context, deepLink)) {
            POBLog.debug("POBUrlHandler", "Deep link success")
            (primary as UrlListener).onOpened()
        } else {
            AppContext.getInstance()
            val context = secondary as Context
            // Any exception, including a bad URI, reports onOpenFailed and returns early so
            // onOpened is not also called.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                POBLog.error("POBUtils", "Open external browser %s", "Not able to parse url")
                POBLog.warn("POBUrlHandler", "Unable to open url in external browser %s", deepLink)
                (primary as UrlListener).onOpenFailed(deepLink)
                return
            }
            (primary as UrlListener).onOpened()
        }
    }

    fun unregisterReceiver(enabled: Boolean) {
        // The flag guard stops a second unregister, which Android rejects for a receiver that is
        // no longer registered.
        if (flag) {
            (primary as Context).unregisterReceiver(secondary as ReceiverRegistration)
            flag = false
        }
    }

    /**
     * Variant 6 prints its creators map; all other variants use the default identity string.
     */
    override fun toString(): String {
        return when (variant) {
            6 -> (primary as Map<*, *>).toString()
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var sharedInstance: InstanceFactory? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): InstanceFactory {
            if (sharedInstance == null) {
                val holder = SettingsHolder.getInstance()
                val tag: String = when (holder.variant) {
                    0 -> "SCSLibrary"
                    else -> holder.primary as String
                }
                sharedInstance = InstanceFactory(0, tag, LogLevelPolicy.defaultPolicy(), SettingsHolder.getInstance().secondary as Boolean)
            }
            return sharedInstance!!
        }

        @JvmStatic
        fun getInstantiationError(type: Class<*>): String? {
            // Interfaces also carry the abstract modifier, so they must be tested first to get
            // their own message.
            val modifiers = type.modifiers
            if (Modifier.isInterface(modifiers))
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + type.name
            if (Modifier.isAbstract(modifiers))
                return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: " + type.name
            return null
        }
    }
}
