package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Combines PropertyAccessor with a no-argument function and declares nothing itself.
 */
public interface ZeroArgAction extends PropertyAccessor, Function0 {
}
