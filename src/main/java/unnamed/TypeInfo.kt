/*
 * kotlin-reflect's internal TypeEnhancementInfo from Java type enhancement, under another name.
 */
package unnamed

typealias TypeInfo = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo
