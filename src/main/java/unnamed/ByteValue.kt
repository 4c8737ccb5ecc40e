/*
 * Wraps a byte constant, typed as the module's built-in byte type.
 */
package unnamed

class ByteValue(value: Byte) : ConstantValue<Byte>(value) {
    override fun getType(module: ModuleDescriptor): SimpleTypeMarker = module.builtIns.byteType

    override fun toString() = "$value.toByte()"
}
