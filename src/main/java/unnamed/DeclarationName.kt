/*
 * Another name for the Name class of kotlin-reflect's internal descriptors.
 */
package unnamed

typealias DeclarationName = kotlin.reflect.jvm.internal.impl.name.Name
