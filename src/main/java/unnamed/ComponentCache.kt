/*
 * An empty marker interface typing the view model's cache dependency.
 */
package unnamed

interface ComponentCache
