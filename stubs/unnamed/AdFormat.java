// Stands in for Smart AdServer's ad formats (not served).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum AdFormat {
    UNKNOWN,
    BANNER,
    NATIVE;

    /** The format for an ad call's formatType code, which is the format's ordinal here. */
    public static final Map<Integer, AdFormat> byFormatType = new HashMap<>();

    static {
        for (AdFormat format : values()) {
            byFormatType.put(format.ordinal(), format);
        }
    }
}
