package unnamed

typealias v96 = kotlin.reflect.jvm.internal.impl.name.Name
