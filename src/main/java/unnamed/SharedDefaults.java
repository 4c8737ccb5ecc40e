/*
 * Interface exposing the SharedDefaultsCompanion singleton as its constant COMPANION.
 */
package unnamed;

public interface SharedDefaults {
    public static final SharedDefaultsCompanion COMPANION = SharedDefaultsCompanion.INSTANCE;
}
