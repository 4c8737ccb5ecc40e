/*
 * Another name for kotlin-reflect's internal DeclarationDescriptor type.
 */
package unnamed

typealias DeclarationNode = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
