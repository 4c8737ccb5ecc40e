package unnamed;

import com.apollographql.apollo3.api.ExecutionContext;

/**
 * Apollo's default members of a single-element execution context. Written in Java because Kotlin
 * code cannot name the interface's DefaultImpls.
 */
public final class ElementDefaults {
    private ElementDefaults() {
    }

    public static <E extends ExecutionContext.Element> E get(ExecutionContext.Element element, ExecutionContext.Key<E> key) {
        return ExecutionContext.Element.DefaultImpls.get(element, key);
    }

    public static ExecutionContext minusKey(ExecutionContext.Element element, ExecutionContext.Key<?> key) {
        return ExecutionContext.Element.DefaultImpls.minusKey(element, key);
    }
}
