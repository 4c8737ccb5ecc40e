// Stands in for kotlinx-coroutines' SharingCommand under the obfuscated name StartStateLambda
// (WhileSubscribed's "drop until START") uses; Java sees no typealias.
package unnamed;

public enum FlowState {
    START
}
