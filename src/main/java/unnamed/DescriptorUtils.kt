/*
 * Gives the Kotlin reflection internals' DescriptorUtilsKt class the name DescriptorUtils.
 */
package unnamed

typealias DescriptorUtils = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
