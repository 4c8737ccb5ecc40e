package unnamed;

import androidx.media3.common.util.Util;
import java.util.List;

/**
 * Media3's Util under its shrunk name: the searches of a subtitle's event times (a ceiling search
 * is exclusive, a floor search inclusive; the flag says whether to stay within the array).
 */
public final class MediaUtil {
    private MediaUtil() {
    }

    public static int ceilIndexInArray(long[] array, long value, boolean stayInBounds) {
        return Util.binarySearchCeil(array, value, false, stayInBounds);
    }

    public static int floorIndexInArray(long[] array, long value, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, true, stayInBounds);
    }

    public static int floorIndexInList(List<Long> list, long value, boolean stayInBounds) {
        return Util.binarySearchFloor(list, value, true, stayInBounds);
    }
}
