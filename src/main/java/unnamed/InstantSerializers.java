package unnamed;

public abstract class InstantSerializers {
    /**
     * One shared descriptor naming the kotlinx-datetime Instant type.
     */
    public static final StringType INSTANT_DESCRIPTOR = new StringType("Instant", "kotlinx.datetime.Instant");
}
