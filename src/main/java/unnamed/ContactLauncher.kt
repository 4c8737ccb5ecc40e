/*
 * Keeps the ContactFormSetup given at construction as a private property.
 */
package unnamed

class ContactLauncher(private val contactFormSetup: ContactFormSetup)
