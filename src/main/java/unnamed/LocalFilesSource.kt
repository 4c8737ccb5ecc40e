package unnamed

import android.content.SharedPreferences

/** The ids of the articles kept on the device for offline reading, as [storage] lists them. */
class LocalFilesSource(private val storage: SharedPreferences, kind: Int) : () -> Set<String> {
    override fun invoke(): Set<String> = storage.getStringSet("local_files", null).orEmpty()
}
