/*
 * Packs several unrelated helpers into one base class whose three untyped fields, owner, store and
 * cache, mean different things depending on the constructor. A method only works on an instance
 * built for it and otherwise fails with a ClassCastException. The Database constructor serves
 * compileStatement, acquireStatement and releaseStatement; the keyClass constructor serves
 * getPrimitive; an instance built from a Context serves show and listOfMenuItemWrapper; putAll
 * needs owner to hold a mutable map. Subclasses supply the abstract hooks such as getSql and
 * createDialog, and may override createCollection.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import com.facebook.internal.q0
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.spec.SecretKeySpec

/**
 * Shared base whose fields hold different state depending on the constructor that was used.
 */
public abstract class ObjectHelper {

    @JvmField
    public var store: Any? = null
    @JvmField
    public var cache: Any? = null
    @JvmField
    public var owner: Any? = null

    /**
     * Keeps the context in owner and the inflated layout in store; inflating with a null parent
     * leaves the view unattached.
     */
    constructor(context: Context, layoutResourceId: Int) {
        owner = context
        val view = LayoutInflater.from(context).inflate(layoutResourceId, null)
        store = view
    }

    constructor(context: Context) {
        this.owner = context
    }

    /**
     * Starts with the shared-statement flag cleared; cache holds a lazily created value that
     * acquireStatement and releaseStatement treat as the shared statement.
     */
    constructor(database: Database) {
        owner = database
        store = AtomicBoolean(false)
        cache = LazyFactory.create(StatementProvider(this, 11))
    }

    /**
     * Gives store two floats and cache one int per entry, so size 4 yields a FloatArray of 8 and
     * an IntArray of 4; a negative size throws.
     */
    constructor(size: Int) {
        store = FloatArray(size * 2)
        cache = IntArray(size)
    }

    /**
     * Indexes the factories by primitive class in an unmodifiable map kept in store; cache records
     * the first factory's class, or Void when none are given. With factories for A and B, the map
     * holds A and B and cache is A.
     */
    constructor(keyClass: Class<*>, vararg factories: PrimitiveFactory) {
        this.owner = keyClass
        val map = HashMap<Any?, Any?>()
        for (factory in factories) {
            val containsKey = map.containsKey(factory.primitiveClass)
            val primitiveClass = factory.primitiveClass
            // A second factory for the same primitive class throws before store or cache is set.
            if (containsKey) {
                throw IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive "
                        + primitiveClass.canonicalName)
            }
            map[primitiveClass] = factory
        }
        if (factories.size > 0) {
            cache = factories[0].primitiveClass
        } else {
            cache = Void::class.java
        }
        store = Collections.unmodifiableMap(map)
    }

    constructor()

    public abstract fun prepare()

    public open fun getVersion(): Int {
        return 1
    }

    public abstract fun onStart()

    public abstract fun onStop()

    public abstract fun onDismiss()

    public abstract fun onReset()

    public abstract fun setListener(listenerType: ListenerType)

    @Throws(InvalidProtocolBufferException::class)
    public abstract fun parseFrom(key: ByteString): KeyProto

    @Throws(GeneralSecurityException::class)
    public abstract fun validate(keyProto: KeyProto)

    public abstract fun getTableName(): String

    public abstract fun getSchema(): SchemaSpec

    public abstract fun getDatabase(): DatabaseInfo

    public abstract fun createDialog(context: Context): AlertDialogHandle

    /**
     * Gets the SQL statement.
     *
     * @return SQL statement.
     */
    public abstract fun getSql(): String

    /**
     * Compiles a new statement from getSql on the writable database on every call; both owner
     * checks run before the database is opened.
     */
    public fun compileStatement(): SqlStatement {
        val query: String = getSql()
        val instance = owner as Database
        instance.assertNotMainThread()
        instance.assertNotSuspendingTransaction()
        return instance.getOpenHelper().getWritableDatabase().compileStatement(query)
    }

    // Hands out the shared statement while it is free, otherwise a freshly compiled one.
    public fun acquireStatement(): SqlStatement {
        (owner as Database).assertNotMainThread()
        // compareAndSet moves the flag from false to true for just one caller, which gets the
        // shared statement; any caller that comes while it is taken gets its own compiled
        // statement.
        return if ((store as AtomicBoolean).compareAndSet(false, true)) {
            (cache as LazyValue).getValue() as SqlStatement
        } else compileStatement()
    }

    /**
     * Only handing back the shared statement, compared by identity, frees it again; a statement
     * from compileStatement leaves the flag untouched.
     */
    public fun releaseStatement(statement: SqlStatement) {
        if (statement === (cache as LazyValue).getValue() as SqlStatement) {
            (store as AtomicBoolean).set(false)
        }
    }

    /**
     * Wraps a SupportMenuItem once and reuses that wrapper on later calls, creating the map in
     * store on first use; any other MenuItem comes back as it is. owner must be a Context.
     */
    public fun listOfMenuItemWrapper(item: MenuItem): MenuItem {
        if (item is SupportMenuItem) {
            val supportItem: SupportMenuItem = item
            if (store as ItemMap? == null) {
                store = ItemMap()
            }
            var wrapped = (store as ItemMap).get(supportItem) as MenuItem?
            if (wrapped == null) {
                wrapped = MenuItemWrapper(owner as Context, supportItem)
                (store as ItemMap).put(supportItem, wrapped)
            }
            return wrapped
        }
        return item
    }

    @Throws(GeneralSecurityException::class)
    public fun getPrimitive(key: KeyProto, primitiveClass: Class<*>): Any {
        // An unregistered primitive class throws IllegalArgumentException instead of returning
        // null.
        val factory = (store as Map<*, *>)[primitiveClass] as PrimitiveFactory?
            ?: throw IllegalArgumentException("Requested primitive class " + primitiveClass.canonicalName + " not supported.")
        val primitive: Any
        // The factory's kind decides which key type the KeyProto is cast to, so a key of another
        // type fails with ClassCastException; kinds 6 and 7 get their Aead from the KMS client
        // looked up by the key's URI.
        when ((factory as IndexedPrimitiveFactory).kind) {
            0 -> {
                val aeadKey = key as AesCtrHmacKey
                primitive = EncryptThenAuthenticate(
                    AesCtrKeyManager(1).getPrimitive(aeadKey.getAesCtrKey(), IndCpaCipher::class.java) as IndCpaCipher,
                    HmacKeyManager().getPrimitive(aeadKey.getHmacKey(), MacPrimitive::class.java) as MacPrimitive,
                    aeadKey.getHmacKey().getParams().getTagSize()
                )
            }
            1 -> {
                val eaxKey = key as AesEaxKey
                primitive = AesEaxCipher(eaxKey.getKeyValue().toByteArray(), eaxKey.getParams().getIvSize())
            }
            2 -> {
                val ctrKey = key as AesCtrKey
                primitive = AesCtrCipher(ctrKey.getKeyValue().toByteArray(), ctrKey.getParams().getIvSize())
            }
            3 -> {
                val gcmKey = key as AesGcmKey
                primitive = AesGcmCipher(gcmKey.getKeyValue().toByteArray())
            }
            4 -> {
                val gcmSivKey = key as AesGcmSivKey
                primitive = AesGcmSivCipher(gcmSivKey.getKeyValue().toByteArray())
            }
            5 -> {
                val chaChaKey = key as ChaChaKey
                primitive = ChaChaCipher(chaChaKey.getKeyValue().toByteArray(), 0)
            }
            6 -> {
                val keyUri = (key as KmsAeadKey).getParams().getKeyUri()
                primitive = (KmsClients.get(keyUri) as KmsClient).getAead(keyUri)
            }
            7 -> {
                val envelopeKey = key as KmsEnvelopeKey
                val kekUri = envelopeKey.getParams().getKekUri()
                val aead = (KmsClients.get(kekUri) as KmsClient).getAead(kekUri)
                primitive = KmsEnvelopeAead(envelopeKey.getParams().getDekTemplate(), aead)
            }
            8 -> {
                val xChaChaKey = key as XChaChaKey
                primitive = ChaChaCipher(xChaChaKey.getKeyValue().toByteArray(), 1)
            }
            9 -> {
                val sivKey = key as AesSivKey
                primitive = AesSivCipher(sivKey.getKeyValue().toByteArray())
            }
            10 -> {
                val cmacKey = key as AesCmacKey
                primitive = PrfMac(AesCmacPrf(cmacKey.getKeyValue().toByteArray()), cmacKey.getParams().getTagSize())
            }
            else -> {
                // Any kind outside 0 to 10 is read as an HMAC key.
                val hmacKey = key as HmacKey
                val hash = hmacKey.getParams().getHash()
                val keyBytes = hmacKey.getKeyValue().toByteArray()
                val spec = SecretKeySpec(keyBytes, "HMAC")
                val tagSize = hmacKey.getParams().getTagSize()
                // Maps the hash enum's ordinal to a JCE algorithm name, so ordinal 3 gives
                // HMACSHA256; ordinal 0 and anything above 5 throw GeneralSecurityException.
                primitive = when (hash.ordinal) {
                    1 -> PrfMac(PrfHmac("HMACSHA1", spec), tagSize)
                    2 -> PrfMac(PrfHmac("HMACSHA384", spec), tagSize)
                    3 -> PrfMac(PrfHmac("HMACSHA256", spec), tagSize)
                    4 -> PrfMac(PrfHmac("HMACSHA512", spec), tagSize)
                    5 -> PrfMac(PrfHmac("HMACSHA224", spec), tagSize)
                    else -> throw GeneralSecurityException("unknown hash")
                }
            }
        }
        return primitive
    }

    /**
     * Supplies the collection that putAll creates for a key with no entry yet.
     */
    public open fun createCollection(): MutableCollection<Any?> {
        return ArrayList()
    }

    /**
     * Clearing cache makes the next show build a new dialog.
     */
    public open fun clearCache() {
        cache = null
    }

    @Suppress("UNCHECKED_CAST")
    public open fun putAll(values: List<*>, key: String): ObjectHelper {
        val existing = (owner as Map<Any?, Any?>)[key] as MutableCollection<Any?>?
        if (existing != null) {
            // If a check fails partway, values already added to the existing collection stay
            // there.
            for (value in values) {
                EntryChecks.checkEntryNotNull(key, value)
                existing.add(value)
            }
            return this
        }
        val iterator = values.iterator()
        if (!iterator.hasNext()) {
            return this
        }
        val created = createCollection()
        while (iterator.hasNext()) {
            val value = iterator.next()
            EntryChecks.checkEntryNotNull(key, value)
            created.add(value)
        }
        (owner as MutableMap<Any?, Any?>)[key] = created
        return this
    }

    /**
     * Builds the dialog once through createDialog, attaches its dismiss and cancel listeners and
     * caches it, so later calls show that same dialog again.
     */
    public fun show() {
        if (cache as AlertDialogHandle? == null) {
            val dialog = createDialog(owner as Context)
            dialog.setOnDismissListener(DialogDismissListener(this, 0))
            dialog.setOnCancelListener(q0(this, 1))
            cache = dialog
        }
        val dialog: Dialog? = cache as AlertDialogHandle?
        dialog?.show()
    }

}
