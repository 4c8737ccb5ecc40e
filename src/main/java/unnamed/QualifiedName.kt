/*
 * kotlin-reflect's internal FqName, a dotted fully qualified name, under a local name.
 */
package unnamed

typealias QualifiedName = kotlin.reflect.jvm.internal.impl.name.FqName
