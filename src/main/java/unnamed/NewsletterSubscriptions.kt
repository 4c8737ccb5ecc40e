/*
 * Holds a nullable list of consents; data-class equality and copy cover that list.
 */
package unnamed

data class NewsletterSubscriptions(val consents: List<*>?)
