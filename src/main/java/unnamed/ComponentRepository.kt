/*
 * An empty marker interface typing the view model's repository dependency.
 */
package unnamed

interface ComponentRepository
