package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Combines a property (kotlin.reflect.KProperty) with a no-argument function and declares nothing itself.
 */
public interface ZeroArgAction extends kotlin.reflect.KProperty, Function0 {
}
