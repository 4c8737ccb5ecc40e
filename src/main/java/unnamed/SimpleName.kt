/*
 * Lets kotlin-reflect's internal Name be written as SimpleName in this package.
 */
package unnamed

typealias SimpleName = kotlin.reflect.jvm.internal.impl.name.Name
