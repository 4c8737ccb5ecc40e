package unnamed

/** kotlin-reflect's KotlinClassHeader.Kind under its shrunk name. */
typealias ProtoKind = kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader.Kind
