/*
 * Holds the data as a source until a() is first called, then as a temporary file: a() creates a
 * file in the directory from directoryProvider, passes the source to a sink opened on it, then
 * drops source and provider and keeps the file, after which f() derives a source from that file
 * and keeps it. f, a, b and close are synchronized, and f, a and b throw once close has run.
 */
package unnamed

import java.io.File

class FileBackedSource(
    source: gr0,
    private var directoryProvider: (() -> File)?,
    private val fileSystem: cw
) : d04() {
    private var source: gr0? = source
    private var file: id7? = null
    private var closed = false

    override fun c(): cw = fileSystem

    @Synchronized
    override fun f(): gr0 {
        checkNotClosed()
        source?.let { return it }
        return gj8.u(o23.a.m(file!!)).also { source = it }
    }

    @Synchronized
    override fun a(): id7 {
        checkNotClosed()
        file?.let { return it }

        // Reached only on the first conversion, since the provider is cleared afterwards; a path
        // that is not a directory throws before any file is created.
        val path = directoryProvider!!()
        check(path.isDirectory) { "cacheDirectory must be a directory." }
        return mp5.i(File.createTempFile("tmp", null, path)).apply {
            gj8.t(o23.a.l(this)).use { sink ->
                sink.h0(source!!)
            }
            source = null
            file = this
            directoryProvider = null
        }
    }

    @Synchronized
    override fun b(): id7? {
        checkNotClosed()
        return file
    }

    @Synchronized
    override fun close() {
        closed = true
        source?.let { n.a(it) }
        file?.let { o23.a.d(it) }
    }

    private fun checkNotClosed() {
        check(!closed) { "closed" }
    }
}
