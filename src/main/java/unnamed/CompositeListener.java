/*
 * Declares an interface that joins two Kotlin reflection descriptor interfaces and adds no methods
 * of its own.
 */
package unnamed;

public interface CompositeListener extends kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor,
        kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberDescriptor {
}
