package unnamed;

/** Stands in for the settings base class of the unidentified library that DefaultSettings was copied from. */
public class SettingsBase {
    public final boolean isAnonymous;
    public final boolean isCorrelationInstance;
    public final boolean isLastInstance;
    public final Object lastInstance;
    public final int depth;

    public SettingsBase(boolean isAnonymous, boolean isCorrelationInstance, boolean isLastInstance, Object lastInstance, int depth) {
        this.isAnonymous = isAnonymous;
        this.isCorrelationInstance = isCorrelationInstance;
        this.isLastInstance = isLastInstance;
        this.lastInstance = lastInstance;
        this.depth = depth;
    }
}
