/*
 * kotlin-reflect's internal FindClassInModuleKt file-level functions, under another name.
 */
package unnamed

typealias TypeUtils2 = kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
