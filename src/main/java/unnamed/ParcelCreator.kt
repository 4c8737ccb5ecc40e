package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.FocusPoint
import com.telsanex.data.model.news.NewsItem
import java.time.OffsetDateTime

/**
 * Reads back the news models, each in the order its writeToParcel writes: 26 a Category,
 * 27 a FocusPoint, 28 a NewsItem. A nullable value is read only when its presence flag is set.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        26 -> Category(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0,
            DisplayType.valueOf(parcel.readString()!!)
        )
        27 -> FocusPoint(parcel.readFloat(), parcel.readFloat())
        else -> NewsItem(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as OffsetDateTime,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else FocusPoint(parcel.readFloat(), parcel.readFloat()),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        26 -> arrayOfNulls<Category>(size)
        27 -> arrayOfNulls<FocusPoint>(size)
        else -> arrayOfNulls<NewsItem>(size)
    } as Array<T?>
}
