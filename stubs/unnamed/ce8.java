// Stands in for the obfuscated name of Kotlin's ResultKt; b is its throwOnFailure, which only Java
// can reach (it is internal to Kotlin code).
package unnamed;

public final class ce8 {
    private ce8() {
    }

    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
