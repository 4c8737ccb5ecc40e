/*
 * Forwards each three-argument call to setValue on the PropertyAccessor held by the property's
 * getter value.
 */
package unnamed

class PropertyAccessor<T>(val property: ConsentLazyProperty<T>) : PropertySetterBase(),
    Function3<Any?, Any?, Any?, Unit> {
    override fun getOwner(): ReflectedProperty = property

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        (property.getter.value as PropertyAccessor<*>).setValue(p1, p2, p3)
    }
}
