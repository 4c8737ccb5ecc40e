// Stands in for the unidentified library's module type that NativeLibLoader implements.
package unnamed;

public interface Module2 {
}
