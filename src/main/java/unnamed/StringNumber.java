/*
 * Number backed by its decimal string, which is parsed again on every conversion. Equality and
 * hashing use the string, so "1" and "1.0" are not equal even though they convert to the same
 * values. Serialization writes a BigDecimal in its place, and reading this class back from a
 * stream is refused.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.math.BigDecimal;

public final class StringNumber extends Number {
    public final String value;

    public StringNumber(String value) {
        this.value = value;
    }

    @Override
    public int intValue() {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
            // fall back to a wider parse below
        }
        // Values beyond int range narrow to the low 32 bits: "4294967297" parses as a long and
        // gives 1.
        try {
            long asLong = Long.parseLong(value);
            return (int) asLong;
        } catch (NumberFormatException ignored) {
            // fall back to BigDecimal below
        }
        // Decimals such as "3.9" reach BigDecimal, whose intValue drops the fraction to give 3; a
        // non-numeric string throws NumberFormatException.
        return new BigDecimal(value).intValue();
    }

    @Override
    public long longValue() {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException ignored) {
            // fall back to BigDecimal below
        }
        return new BigDecimal(value).longValue();
    }

    @Override
    public float floatValue() {
        // Float.parseFloat also accepts forms like "NaN" and "Infinity" that the integer parses
        // reject.
        return Float.parseFloat(value);
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(value);
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (!(o instanceof StringNumber)) {
            return false;
        }
        StringNumber that = (StringNumber) o;
        // The identity check is a shortcut; string equals decides every other case.
        return value == that.value || value.equals(that.value);
    }

    private void readObject(ObjectInputStream aInputStream) throws IOException {
        // writeReplace stores a BigDecimal, so a stream naming this class did not come from that
        // path and is rejected.
        throw new InvalidObjectException("Deserialization is unsupported");
    }

    /**
     * The receiver gets a standard BigDecimal with the same digits instead of this class.
     */
    private Object writeReplace() throws ObjectStreamException {
        return new BigDecimal(value);
    }
}
