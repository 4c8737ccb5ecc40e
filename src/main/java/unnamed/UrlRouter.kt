/*
 * An IssueNavigator built from a contact-form setup and a set of URL handlers.
 */
package unnamed

class UrlRouter(private val contactFormSetup: ContactFormSetup, private val handlers: Set<UrlHandler>) : IssueNavigator
