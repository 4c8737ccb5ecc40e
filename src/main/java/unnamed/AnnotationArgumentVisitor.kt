/*
 * Gathers an annotation's arguments by name as they are visited, then on visitEnd adds one
 * AnnotationDescriptorImpl to the shared annotations list, unless annotationStorage reports the
 * annotation class as hidden. When the annotation is ClassIds.deprecated, a hidden class in its
 * class-literal "value" argument also drops it. Array and nested-annotation arguments go to helper
 * visitors that get this visitor, so visitEnd has to run after every argument is visited.
 */
package unnamed

import java.util.HashMap

class AnnotationArgumentVisitor(
	private val annotationStorage: ClassDescriptorStorage,
	private val resolver: ClassDescriptorRef,
	private val annotationClassId: ClassId,
	private val annotations: MutableList<AnnotationDescriptor>,
	private val source: SourceElement
): ArgumentVisitor {
	/**
	 * A repeated name overwrites its earlier value, so the last visit wins.
	 */
	private val arguments = HashMap<Name, ConstantValue<*>>()

	override fun visitEnd() {
		val interceptedArguments = arguments

		// A class-literal "value" argument that refers to a hidden class suppresses the annotation.
		if (annotationClassId == ClassIds.deprecated) {
			val value = interceptedArguments[Name.value("value")] as? ClassValue
			if (value != null) {
				val reference = value.value as? ClassReferenceValue
				if (reference != null && annotationStorage.isHidden(reference.classLiteral.classId)) {
					return
				}
			}
		}

		// Runs after the class-literal test, so either condition alone drops the annotation.
		if (annotationStorage.isHidden(annotationClassId)) return

		annotations.add(
			AnnotationDescriptorImpl(
				resolver.getType(),
				interceptedArguments,
				source,
			),
		)
	}

	override fun visitConstant(value: Any?, name: Name?) {
		addArgument(name, ClassDescriptorStorage.create(annotationStorage, name, value))
	}

	override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {
		addArgument(name, ClassValue(value))
	}

	override fun visitArray(name: Name?): ArrayElementVisitor {
		return ArrayArgumentVisitor(annotationStorage, name, this)
	}

	override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {
		addArgument(name, EnumValue(enumClassId, enumEntryName))
	}

	override fun visitAnnotation(classId: ClassId, name: Name?): ArgumentVisitor {
		// The nested annotation's descriptor goes into this fresh list, not into annotations, and
		// is handed to the nested visitor.
		val list = ArrayList<AnnotationDescriptor>()
		val visitor = annotationStorage.visitAnnotation(
			classId,
			SourceElement.NO_SOURCE,
			list,
		)
		return NestedAnnotationArgumentVisitor(visitor, this, name, list)
	}

	fun addArgument(name: Name?, value: ConstantValue<*>) {
		// Arguments without a name are dropped silently.
		if (name == null) return
		arguments[name] = value
	}
}
