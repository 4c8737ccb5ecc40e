/*
 * Property reflection object whose getter is built lazily. Both constructors create valueLazy, and
 * invoke, defaultCaller and getter all use that one getter.
 */
package unnamed

public open class ReflectedPropertyImpl : ReflectedPropertyBase, ReflectedProperty {
    constructor(container: ReflectionContainer, descriptor: ReflectedDescriptor) : super(container, descriptor) {
        valueLazy = createValueLazy()
    }

    constructor(container: ReflectionContainer, name: String, signature: String, boundReceiver: Any?) : super(container, name, signature, boundReceiver) {
        valueLazy = createValueLazy()
    }

    val valueLazy: LazyValue<ReflectedGetter>

    private fun createValueLazy(): LazyValue<ReflectedGetter> {
        // With PUBLICATION, concurrent first reads may each run the initializer, but only one
        // result is kept and all callers see that one.
        val t = LazyThreadSafety.PUBLICATION
        val lazy = LazyFactory.createLazy(t, GetterInitializer(this, 0))
        LazyFactory.createLazy(t, GetterInitializer(this, 1))
        return lazy
    }

    public override fun invoke(): Any? = valueLazy.value.call()

    public override val defaultCaller: ReflectionCaller
        get() = valueLazy.value

    public val getter: PropertyGetter
        get() = valueLazy.value
}
