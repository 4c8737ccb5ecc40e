// Stands in for Play's in-app update component (its internals are obfuscated in the served
// app-update library): the shared component and the provider of its update client.
package unnamed;

public final class UpdateComponents {
    public static UpdateComponents instance;
    public final Object managerProvider;

    public UpdateComponents(Object managerProvider) {
        this.managerProvider = managerProvider;
    }
}
