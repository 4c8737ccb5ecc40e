/*
 * Resolves class descriptors through a cache built from the components; each lookup wraps the
 * class id and data into one request object.
 */
package unnamed

class ClassResolver(val components: q92) {

    val classCache: t95 = (components.a as x95).d(MultiFunction(this, 19))

    fun resolveClass(classId: z61, data: n61): ClassDescriptorRef? {
        return classCache(ClassRequest(classId, data)) as ClassDescriptorRef?
    }

    companion object {
        @JvmField
        val SPECIAL_CLASS_IDS = w39.b(z61.j(fm9.c.g()))
    }
}
