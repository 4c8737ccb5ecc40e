/*
 * An empty marker interface typing the view model's service dependency.
 */
package unnamed

interface ComponentService
