/*
 * Empty interface; SdkLauncher receives an array of these initializers.
 */
package unnamed

interface SdkInitializer
