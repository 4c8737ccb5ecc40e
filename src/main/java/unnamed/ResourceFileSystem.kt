/*
 * Provides a read-only okio FileSystem over classpath resources. source reads directly through the
 * class loader. Metadata, listing and opening instead search roots, which are pairs of a file
 * system and a base path, resolved lazily on first use from the system file system. keepPath
 * filters both the requested paths and the listed entries. Every write operation throws
 * IOException.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.IOException

class ResourceFileSystem(private val classLoader: ClassLoader) : FileSystem() {

    private val fileSystem: FileSystem = SYSTEM

    private val roots: List<Pair<FileSystem, Path>> by lazy {
        fileSystem.encodedResolveResourcePath("".encodeUtf8().utf8())
    }

    override fun source(file: Path): Source {
        // A path rejected by keepPath gets the same exception as a missing resource.
        if (!keepPath(file)) throw FileNotFoundException("file not found: $file")

        // Resources are looked up without normalizing the path
        val relativePath = ROOT.resolve(file, normalize = false).relativeTo(ROOT).toString()

        val inputStream = classLoader.getResourceAsStream(relativePath)

        if (inputStream == null) {
            throw FileNotFoundException("file not found: $file")
        } else {
            return inputStream.source()
        }
    }

    override fun appendingSink(file: Path): Sink {
        throw IOException("$this is read-only")
    }

    override fun metadataOrNull(path: Path): FileMetadata? {
        if (!keepPath(path)) return null

        val relativePath = path.relativePathOf()
        // The first root that has metadata for the path wins.
        for ((root, relative) in roots) {
            val metadata = root.metadataOrNull(relative.resolve(relativePath))
            if (metadata != null) return metadata
        }
        return null
    }

    /**
     * Results from all roots are merged into a set, so an entry found under two roots is listed
     * once. Null is returned only if no root could list the directory.
     */
    override fun listOrNull(dir: Path): List<Path>? {
        val relativePath = dir.relativePathOf()
        val result = mutableSetOf<Path>()
        var found = false
        for ((root, relative) in roots) {
            val fileList = root.listOrNull(relative.resolve(relativePath)) ?: continue
            result += fileList.filter { keepPath(it) }
                .map { relativize(it, relative) }
            found = true
        }
        return if (found) {
            result.toList()
        } else {
            null
        }
    }

    /**
     * An IOException from one root is ignored, and the method throws only when every root fails.
     */
    override fun list(dir: Path): List<Path> {
        val relativePath = dir.relativePathOf()
        val result = mutableSetOf<Path>()
        var found = false
        for ((root, relative) in roots) {
            try {
                result += root.list(relative.resolve(relativePath))
                    .filter { keepPath(it) }
                    .map { relativize(it, relative) }
                found = true
            } catch (_: IOException) {}
        }
        if (!found) throw FileNotFoundException("file not found: $dir")
        return result.toList()
    }

    /**
     * A root that reports the file as missing is skipped, while any other IOException propagates
     * at once.
     */
    override fun openReadOnly(file: Path): FileHandle {
        if (!keepPath(file)) throw FileNotFoundException("file not found: $file")

        val relativePath = file.relativePathOf()
        for ((root, relative) in roots) {
            try {
                return root.openReadOnly(relative.resolve(relativePath))
            } catch (_: FileNotFoundException) {}
        }
        throw FileNotFoundException("file not found: $file")
    }

    override fun atomicMove(source: Path, target: Path) {
        throw IOException("$this is read-only")
    }

    override fun createDirectory(dir: Path) {
        throw IOException("$this is read-only")
    }

    override fun delete(path: Path, mustExist: Boolean) {
        throw IOException("$this is read-only")
    }

    override fun sink(file: Path): Sink {
        throw IOException("$this is read-only")
    }

    companion object {
        /**
         * Unlike source, this normalizes the path, so "/a/./b/../c" becomes "a/c".
         */
        private fun Path.relativePathOf(): String {
            return ROOT.resolve(this, normalize = true).relativeTo(ROOT).toString()
        }

        private val ROOT = "/".toPath()
    }
}
