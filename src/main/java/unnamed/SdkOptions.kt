/*
 * Empty interface; SdkLauncher takes an instance among its dependencies.
 */
package unnamed

interface SdkOptions
