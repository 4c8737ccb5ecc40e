/*
 * Another name for ActivityReaderBinding; both names denote the same type.
 */
package unnamed

typealias ReaderBinding = ActivityReaderBinding
