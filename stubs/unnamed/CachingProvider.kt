// Stands in for Dagger's DoubleCheck, the provider that already caches, as SingleCheckProvider tests for it.
package unnamed

interface CachingProvider : InstanceProvider
