/*
 * Immutable copy of an InstanceFactory's flag, primary and secondary values taken at construction;
 * either cast throws ClassCastException if the stored object has another type.
 */
package unnamed;

public final class ConfigSnapshot {
    public final boolean enabled;
    public final String label;
    public final ConfigValue value;

    public ConfigSnapshot(InstanceFactory instanceFactory) {
        this.enabled = instanceFactory.flag;
        this.label = (String) instanceFactory.primary;
        this.value = (ConfigValue) instanceFactory.secondary;
    }
}
