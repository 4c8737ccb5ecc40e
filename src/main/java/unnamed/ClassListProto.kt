/*
 * Another name for kotlin-reflect's ProtoBuf PackageFragment message; one type, two names.
 */
package unnamed

typealias ClassListProto = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.PackageFragment
