/*
 * Empty interface; SdkLauncher holds one SdkIdentity among its dependencies.
 */
package unnamed

interface SdkIdentity
