/*
 * Supplies a value through a suspending load or directly through getValue.
 */
package unnamed;

public interface ValueProvider {
    /**
     * 挂起取值函数，由协程进行调用。
     * 该函数内部允许进行 suspend（挂起）操作。
     */
    Object load(CoroutineContinuation continuation);

    Object getValue();

    SchemaUnitHolder Companion = SchemaUnitHolder.INSTANCE;
}
