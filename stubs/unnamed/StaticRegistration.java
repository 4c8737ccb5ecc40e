package unnamed;

/** Stands in for the registration class of the unidentified library ConstantsHolder was copied from. */
public class StaticRegistration {
    public StaticRegistration(int level) {
    }
}
