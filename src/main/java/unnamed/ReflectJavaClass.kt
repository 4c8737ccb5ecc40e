/*
 * Same-named alias for the reflection runtime's ReflectJavaClass structure type.
 */
package unnamed

typealias ReflectJavaClass = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
