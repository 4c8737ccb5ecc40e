/*
 * Gives Kotlin reflection's internal CaptureStatus the name ApproximationMode.
 */
package unnamed

typealias ApproximationMode = kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
