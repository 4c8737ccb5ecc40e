/*
 * Bundle helpers on one object: a typed Parcelable read through BundleCompat, and a Bundle holding
 * one string.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

object BundleUtils {
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)

    fun bundleOf(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }
}
