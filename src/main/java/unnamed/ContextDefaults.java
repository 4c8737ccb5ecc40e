package unnamed;

import com.apollographql.apollo3.api.ExecutionContext;

/**
 * Apollo's default joining of two execution contexts. Written in Java because Kotlin code cannot
 * name the interface's DefaultImpls.
 */
public final class ContextDefaults {
    private ContextDefaults() {
    }

    public static ExecutionContext plus(ExecutionContext first, ExecutionContext second) {
        return ExecutionContext.DefaultImpls.plus(first, second);
    }
}
