/*
 * Keeps a KioskDependencies and an IssueDependencies privately, so nothing outside can read them.
 */
package unnamed

class KioskModuleDependencies(private val kiosk: KioskDependencies, private val issue: IssueDependencies)
