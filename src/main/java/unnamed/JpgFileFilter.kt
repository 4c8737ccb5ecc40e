package unnamed

import java.io.File
import java.io.FileFilter

/**
 * Accepts JPG files that are not thumbnails.
 */
public class JpgFileFilter : FileFilter {

    override fun accept(file: File): Boolean {
        // The extension check is case-sensitive, so "PHOTO.JPG" is rejected.
        return file.extension == "jpg" && !file.nameWithoutExtension.endsWith("_thumb")
    }
}
