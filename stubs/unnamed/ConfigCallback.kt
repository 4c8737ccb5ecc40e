// Stands in for kotlin-reflect's private lambda in OverridingUtil that treats two given callables
// as the pair being compared.
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

class ConfigCallback(private val kind: Int, private val left: Settings2, private val right: Settings2) :
    (DeclarationDescriptor?, DeclarationDescriptor?) -> Boolean {
    override fun invoke(first: DeclarationDescriptor?, second: DeclarationDescriptor?): Boolean =
        first == left && second == right
}
