/*
 * Returns a module's first dependency that is a ModuleDependency, or null when none exists.
 */
package unnamed

object ModuleFirstFinder : (Module) -> ModuleDependency? {
    override fun invoke(module: Module): ModuleDependency? =
        module[DependencyKey.DEPENDENCIES].value
            .filterIsInstance<ModuleDependency>()
            .firstOrNull()
}
