/*
 * Singleton state for the error case, with a fixed hash code and "Error" as its text.
 */
package unnamed;

public final class ErrorState extends SealedState {
    public static final ErrorState INSTANCE = new ErrorState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState other = (ErrorState) obj;
        // There are no fields to compare, so any two ErrorState objects are equal.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1315515750;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}
