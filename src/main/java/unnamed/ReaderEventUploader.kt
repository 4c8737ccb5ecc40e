/*
 * Keeps a private ContentApi and declares no methods of its own.
 */
package unnamed

class ReaderEventUploader(private val contentApi: ContentApi)
