package unnamed

/** The decompiled name of the kotlinx.coroutines Flow a state is collected from. */
typealias StateStream = kotlinx.coroutines.flow.Flow<Any?>
