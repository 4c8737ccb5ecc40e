// Stands in for kotlin-reflect's Name (an identifier) that SimpleNameMapper builds from a class's
// simple name; the validity check hands on to kotlin-reflect's own.
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

public final class Identifier {
    public final String name;

    private Identifier(String name) {
        this.name = name;
    }

    public static boolean isValid(String name) {
        return Name.isValidIdentifier(name);
    }

    public static Identifier of(String name) {
        return new Identifier(name);
    }
}
