package net.elnovel.sdk

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.Keep
import java.io.IOException
import java.security.GeneralSecurityException
import unnamed.AlreadyInitialized
import unnamed.ExecutionQueue
import unnamed.NotInitialized
import unnamed.QueueOperation
import unnamed.ElnovelClient

/**
 * Public entry point of the SDK. Callers use it through the companion object, which holds a single
 * shared client.
 */
@Keep
@Suppress("PropertyName")
interface Elnovel {

    /**
     * Initialize sdk for sending requests
     *
     * @param context Context
     * @param account Wistat account
     */
    @Keep
    @Throws(IOException::class, GeneralSecurityException::class)
    fun init(context: Context, account: String): Result<Unit>

    /**
     * Send page
     *
     * @param page String
     * @return Result<Boolean>
     */
    @Keep
    fun send(page: String): Result<Boolean>

    /**
     * Send page with an extranet counter
     *
     * @param page String
     * @param counterExtranet String
     * @return Result<Boolean>
     */
    @Keep
    fun send(page: String, counterExtranet: String): Result<Boolean>

    /**
     * Check if SDK is initialized
     *
     * @return Boolean
     */
    @Keep
    fun isInit(): Boolean

    @Keep
    companion object : Elnovel {

        /**
         * Volatile so that a client assigned by init on one thread is seen by send and isInit on
         * other threads.
         */
        @SuppressLint("StaticFieldLeak")
        @Keep
        @Volatile
        internal lateinit var instance: ElnovelClient
        const val limiteStock = 500
        private val executionQueue = ExecutionQueue()

        /**
         * Initialize sdk for sending requests
         *
         * @param context Context
         * @param account Elnovel account
         */
        @Keep
        @Throws(IOException::class, GeneralSecurityException::class)
        override fun init(context: Context, account: String): Result<Unit> {

            // A second init call fails with AlreadyInitialized and keeps the first client. Its
            // context and account are ignored.
            if (::instance.isInitialized) {
                return Result.failure(AlreadyInitialized)
            }

            instance = ElnovelClient(context, account)
            return Result.success(Unit)
        }

        /**
         * Send page
         *
         * @param page String
         * @return Result<Boolean>
         */
        @Keep
        override fun send(page: String): Result<Boolean> {

            // Before init, nothing is queued and the caller gets NotInitialized.
            if (!::instance.isInitialized) {
                return Result.failure(NotInitialized)
            }

            // The lambda reads instance when the queue runs it, not when it is queued.
            val operation = QueueOperation { instance.send(page) }
            executionQueue.runAsync(operation)
            // True only means the page was queued. It says nothing about the request succeeding.
            return Result.success(true)
        }

        /**
         * Send page with an extranet counter
         *
         * @param page String
         * @param counterExtranet String
         * @return Result<Boolean>
         */
        @Keep
        override fun send(page: String, counterExtranet: String): Result<Boolean> {

            if (!::instance.isInitialized) {
                return Result.failure(NotInitialized)
            }

            val operation = QueueOperation { instance.send(page, counterExtranet = counterExtranet) }
            executionQueue.runAsync(operation)
            return Result.success(true)
        }

        /**
         * Check if SDK is initialized
         *
         * @return Boolean
         */
        @Keep
        override fun isInit(): Boolean {
            return ::instance.isInitialized
        }

    }
}
