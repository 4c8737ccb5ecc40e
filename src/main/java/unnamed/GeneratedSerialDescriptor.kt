/*
 * Describes a class-structured serial type whose element names and optionality are registered one
 * at a time through addElement. Element descriptors and type parameter descriptors come lazily
 * from the optional generated serializer. The name-to-index map exists only once the last element
 * is added, so getElementIndex and serialNames stay empty until then. Equality compares the serial
 * name, the type parameter descriptors and each element descriptor's serial name and kind, and the
 * hash is computed lazily.
 */
package unnamed

open class GeneratedSerialDescriptor(
    final override val serialName: String,
    private val generatedSerializer: GeneratedSerializer<*>?,
    private val elementCount: Int
) : SerialDescriptor,
    CachedNames {

    /**
     * Index of the last added element. It starts at -1 so that the first addElement writes index
     * 0.
     */
    private var generated = -1
    /**
     * Slots that addElement has not yet filled keep this placeholder name.
     */
    private val names: Array<String> = Array(elementCount) { "[UNINITIALIZED]" }

    private val elementsOptionality = BooleanArray(elementCount)

    private val elementsAnnotation =arrayOfNulls<MutableList<Annotation>?>(elementCount)

    final override fun getElementAnnotations(index: Int): List<Annotation> {
        return elementsAnnotation[index] ?: emptyList()
    }

    /** Map from a property name to element index, built once the last element is added. */
    private var indices: Map<String, Int> = emptyMap()

    final override val serialNames: Set<String>
        get() = indices.keys

    private val childSerializers: LazyValue<Array<KSerializer<*>>>

    private val typeParameterDescriptors:LazyValue<Array<SerialDescriptor>>

    private val hashCode: LazyValue<Int>

    /**
     * Looks up the index of the given name, or -3 when the name is unknown.
     */
    final override fun getElementIndex(name: String): Int {
        // Until the last element is added the map is empty, so every name gives -3.
        return (indices[name] ?: -3)
    }

    override val kind: SerialKind
        get() = StructureKind.CLASS

    final override val isNullable: Boolean
        get() = false

    final override val annotations: List<Annotation>
        get() = emptyList<Annotation>()

    final override fun isElementOptional(index: Int): Boolean {
        return elementsOptionality[index]
    }

    fun addElement(name: String, isOptional: Boolean) {
        // More than elementCount calls would index past the fixed-size arrays and throw.
        val elementIndex = ++generated
        names[elementIndex] = name
        elementsOptionality[elementIndex] = isOptional
        elementsAnnotation[elementIndex] = null
        // For elementCount 3 the map is built on the third call, at index 2. With duplicate names
        // the higher index wins, because later entries overwrite earlier ones.
        if (elementIndex == elementCount - 1) {
            val result = HashMap<String, Int>()
            for (index in names.indices) {
                val value = names[index]
                result[value] = index
            }
            indices = result
        }
    }

    override val isInline: Boolean
        get() = false

    final override val elementsCount: Int
        get() = elementCount

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is SerialDescriptor || other.serialName != serialName) return false
        if (other is GeneratedSerialDescriptor) {
            // Only another GeneratedSerialDescriptor can be equal, so any other SerialDescriptor
            // with the same name gives false.
            if (typeParameterDescriptors.value.contentEquals(other.typeParameterDescriptors.value))
                if (elementCount == other.elementsCount) {
                    for (i in 0 until elementCount) {
                        // Element names themselves are not compared, only each element
                        // descriptor's serial name and kind.
                        if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName ||
                            getElementDescriptor(i).kind != other.getElementDescriptor(i).kind)
                        {
                            return false
                        }
                    }
                    return true
                }
        }
        return false
    }

    override fun hashCode(): Int {
        return hashCode.value
    }

    override fun toString(): String {
        return (0 until elementCount).joinToString(
            prefix = "$serialName(",
            postfix = ")",
            separator = ", "
        ) { i ->
            getElementName(i) + ": " + getElementDescriptor(i).serialName
        }
    }

    final override fun getElementName(index: Int): String {
        return names[index]
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return childSerializers.value[index].descriptor
    }

    /**
     * All three values are deferred until first read, so the generated serializer is not asked for
     * child or type parameter serializers during construction.
     */
    init {
        hashCode = LazyFactory.createLazy(LazyThreadSafety.PUBLICATION) {
            hashCodeImpl(this)
        }

        childSerializers = LazyFactory.createLazy(LazyThreadSafety.PUBLICATION) {
            generatedSerializer?.childSerializers() ?: emptyArray()
        }

       typeParameterDescriptors= LazyFactory.createLazy(LazyThreadSafety.PUBLICATION) {
            generatedSerializer?.typeParametersSerializers()?.map { it.descriptor }?.toTypedArray()
                ?: emptyArray()
        }
    }

}
