/*
 * Flow wrapper whose collect wraps the downstream collector in a new CollectScope built from the
 * stored context, adapters and handler, then collects the upstream flow into it. Each collection
 * gets its own scope object.
 */
package unnamed;

import com.apollographql.apollo3.api.CustomScalarAdapters;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ScopedCollector implements Flow {
    public final Flow upstream;
    public final ScopeContext context;
    public final CustomScalarAdapters scope;
    public final VisibilityHolder handler;

    public ScopedCollector(Flow upstream, ScopeContext context, CustomScalarAdapters scope, VisibilityHolder handler) {
        this.upstream = upstream;
        this.context = context;
        this.scope = scope;
        this.handler = handler;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        CustomScalarAdapters adapters = this.scope;
        VisibilityHolder handler = this.handler;
        ScopeContext context = this.context;
        CollectScope scope = new CollectScope(collector, context, adapters, handler);
        Object collectResult = upstream.collect(scope, continuation);
        // A suspended upstream returns the COROUTINE_SUSPENDED marker, which has to pass through
        // unchanged so the caller suspends too; any other result means collection ended, and Unit
        // is returned.
        if (collectResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }
}
