/*
 * Wraps measurementManager so that each call starts a task coroutine on a new scope backed by
 * CoroutineDispatchers.background. The running job is adapted into a FutureResult and returned at
 * once, without waiting for the task. Every task is built with this facade, so it can reach
 * measurementManager through the public field.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

class MeasurementFacade(mMeasurementManager: AdsSdk) : MeasurementFutures() {
    /**
     * Stores the AdsSdk argument under the MeasurementClient type, so AdsSdk has to be assignable
     * to MeasurementClient.
     */
    @JvmField
    val measurementManager: MeasurementClient = mMeasurementManager

    /**
     * inputEvent may be null and is passed to the task unchanged.
     */
    override fun registerSourceAsync(attributionSource: Uri, inputEvent: InputEvent?): FutureResult {
        return FutureAdapters
            .toFuture(
                CoroutineUtils.startAsync(
                    CoroutineUtils.createScope(CoroutineDispatchers.background),
                    null, RegisterSourceTask(this, attributionSource, inputEvent, null), 3,
                ),
            )
    }

    /**
     * Every method below follows the same pattern and creates its own scope for each call instead
     * of sharing one.
     */
    override fun registerTriggerAsync(trigger: Uri): FutureResult {
        return FutureAdapters
            .toFuture(CoroutineUtils.startAsync(CoroutineUtils.createScope(CoroutineDispatchers.background), null, RegisterTriggerTask(this, trigger, null), 3))
    }

    /**
     * Not an override, unlike the source, trigger and status methods; it is reachable only through
     * this class's own type.
     */
    fun deleteRegistrationsAsync(deletionRequest: DeletionRequest): FutureResult {
        return FutureAdapters
            .toFuture(CoroutineUtils.startAsync(CoroutineUtils.createScope(CoroutineDispatchers.background), null, DeleteRegistrationsTask(this, deletionRequest, null), 3))
    }

    override fun getMeasurementStatusAsync(): FutureResult {
        return FutureAdapters
            .toFuture(CoroutineUtils.startAsync(CoroutineUtils.createScope(CoroutineDispatchers.background), null, MeasurementStatusTask(this, null), 3))
    }

    fun registerSourceRequestAsync(request: SourceRegistrationRequest): FutureResult {
        return FutureAdapters
            .toFuture(CoroutineUtils.startAsync(CoroutineUtils.createScope(CoroutineDispatchers.background), null, RegisterSourceRequestTask(this, request, null), 3))
    }

    fun registerTriggerRequestAsync(request: TriggerRegistrationRequest): FutureResult {
        return FutureAdapters
            .toFuture(CoroutineUtils.startAsync(CoroutineUtils.createScope(CoroutineDispatchers.background), null, RegisterTriggerRequestTask(this, request, null), 3))
    }
}
