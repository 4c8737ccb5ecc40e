/*
 * An interface with no members, which ContactLauncher takes at construction.
 */
package unnamed

interface ContactFormSetup
