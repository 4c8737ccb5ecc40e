// Stands in for the Smart core SDK's remote configuration listener (not served); the configuration
// itself applies what the fetch brings.
package unnamed

interface ConfigurationSource
