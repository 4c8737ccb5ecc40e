/*
 * Another name for kotlin-reflect's ClassifierNamePolicy; the two names mean one type.
 */
package unnamed

typealias ClassRenderer = kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy
