/*
 * Maps a Class to an Identifier built from its simple name. It returns null when
 * Identifier.isValid rejects that name, and it throws ClassCastException for any argument that is
 * not a Class.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SimpleNameMapper extends AbstractLambda implements Function1<Object, Object> {
    public static final SimpleNameMapper INSTANCE = new SimpleNameMapper(1);

    public SimpleNameMapper(int n) {
        super(n);
    }

    @Override
    public final Object invoke(Object obj) {
        String simpleName = ((Class) obj).getSimpleName();
        Identifier identifier = null;
        // An invalid name gives null rather than an exception, so every caller must handle a null
        // result.
        if (!Identifier.isValid(simpleName)) {
            simpleName = null;
        }
        if (simpleName != null) {
            identifier = Identifier.of(simpleName);
        }
        return identifier;
    }
}
