/*
 * Finds serialized class metadata by ClassId, with a null result when the id is unknown.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt

class ClassDataFinder(
    proto: ClassListProto,
    private val nameResolver: NameResolver,
    private val metadataVersion: MetadataVersion,
    private val classSource: (classId: ClassId) -> SourceElement
) : DataFinder {
    /**
     * Each proto is keyed by the ClassId resolved from its fqName; a duplicate id keeps the later
     * proto.
     */
    private val classProtosById =
        proto.class_List.associateByTo(LinkedHashMap()) { classProto -> NameResolverUtilKt.getClassId(nameResolver, classProto.fqName) }

    override fun findClassData(classId: ClassId): ClassData? {
        val classProto = classProtosById[classId] ?: return null
        // A fresh ClassData is built per call, with the source element from classSource.
        return ClassData(nameResolver, classProto, metadataVersion, classSource(classId))
    }
}
