/*
 * Subclass of SettingsBase that only forwards its five arguments; DEFAULT is one shared instance
 * built with fixed values.
 */
package unnamed;

public final class DefaultSettings extends SettingsBase {
    public static final DefaultSettings DEFAULT = new DefaultSettings(false,false,true,null,11);

    public DefaultSettings(boolean isAnonymous, boolean isCorrelationInstance, boolean isLastInstance, Object lastInstance, int depth) {
        super(isAnonymous, isCorrelationInstance, isLastInstance, lastInstance, depth);
    }
}
