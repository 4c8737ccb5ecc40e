/*
 * Suspend lambda that reacts to one SubscriptionOutcome. On success it posts REFRESH_SUBSCRIPTION
 * and launches a SubscriptionRefreshTask in the view model's scope; any other outcome posts ERROR.
 * In both cases it cancels the view model's update job. create copies the lambda with the outcome
 * stored in state, and invoke runs that copy at once.
 */
package unnamed;

import com.telsanex.avengers.subscription.ui.SubscriptionsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class SubscriptionStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The outcome given to create, read by invokeSuspend.
     */
    public Object state;
    public final SubscriptionsViewModel this$0;

    public SubscriptionStateCollector(SubscriptionsViewModel subscriptionsViewModel, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = subscriptionsViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        SubscriptionStateCollector subscriptionStateCollector = new SubscriptionStateCollector(this.this$0, continuation2);
        subscriptionStateCollector.state = obj;
        return subscriptionStateCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SubscriptionOutcome outcome = (SubscriptionOutcome) obj;
        kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj2;
        Unit unit = Unit.INSTANCE;
        // A fresh instance per call keeps each outcome in its own state field.
        return ((SubscriptionStateCollector) create(outcome, continuation2)).invokeSuspend(unit);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any state is posted.
        ResultKt.throwOnFailure(obj);
        // Any outcome that is not a SubscriptionOutcomeSuccess, null included, takes the error
        // branch.
        boolean z = ((SubscriptionOutcome) this.state) instanceof SubscriptionOutcomeSuccess;
        SubscriptionsViewModel subscriptionsViewModel = this.this$0;
        if (z) {
            subscriptionsViewModel.uiState.postValue(SubscriptionUiState.REFRESH_SUBSCRIPTION);
            // The refresh runs as a separate coroutine; this lambda returns without waiting for
            // it.
            CoroutineUtils.launch(CoroutineScopes.viewModelScope(subscriptionsViewModel), null, null, new SubscriptionRefreshTask(subscriptionsViewModel, null), 3);
        } else {
            subscriptionsViewModel.uiState.postValue(SubscriptionUiState.ERROR);
        }
        // Runs on both paths, so the update job is cancelled after a success as well as after a
        // failure.
        kotlinx.coroutines.Job coroutineJob = subscriptionsViewModel.getSubscriptionUpdateJob();
        // With no job stored, nothing is cancelled.
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        return Unit.INSTANCE;
    }
}
