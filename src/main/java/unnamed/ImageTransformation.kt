/*
 * Short name for Coil's Transformation, which is applied to a loaded image.
 */
package unnamed

typealias ImageTransformation = coil.transform.Transformation
