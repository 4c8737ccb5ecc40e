// Stands in for the obfuscated protobuf-lite extension writer of an extendable message; with no
// extensions registered (ExtensionRegistry), a message holds none to write.
package unnamed;

public final class ExtensionWriter {
    public void writeUntil(int end, CodedOutput output) {
    }
}
