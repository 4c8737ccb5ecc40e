/*
 * Java's InputStream, under the local name LoadOptions.
 */
package unnamed

typealias LoadOptions = java.io.InputStream
