/*
 * An interface without members, which ContentRepository receives through its constructor.
 */
package unnamed

interface ContentApi
