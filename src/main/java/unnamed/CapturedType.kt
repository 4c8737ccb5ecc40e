/*
 * Another name for kotlin-reflect's NewCapturedTypeConstructor; both names mean one type.
 */
package unnamed

typealias CapturedType = kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
