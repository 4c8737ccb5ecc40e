/*
 * Gives the Kotlin reflection internals' AnnotatedImpl class the name DescriptorBase.
 */
package unnamed

typealias DescriptorBase = kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotatedImpl
