package unnamed;

/**
 * Pairs a value with a flag. toString gives FALL_THROUGH when the flag is set and otherwise
 * String.valueOf of the value, which yields "null" for a null value.
 */
public final class FallThroughMarker {
    public final boolean fallThrough;
    public final Object value;

    public FallThroughMarker(Object value, boolean fallThrough) {
        this.value = value;
        this.fallThrough = fallThrough;
    }

    @Override
    public final String toString() {
        if (this.fallThrough)
            return "FALL_THROUGH";
        return String.valueOf(this.value);
    }
}
