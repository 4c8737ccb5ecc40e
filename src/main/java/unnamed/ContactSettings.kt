/*
 * A member-less interface that ContactFormPresenter and ContactSender both take at construction.
 */
package unnamed

interface ContactSettings
