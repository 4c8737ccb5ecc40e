// Stands in for Dagger's Provider (renamed in the copy SingleCheckProvider); it is javax.inject's Provider.
package unnamed

import javax.inject.Provider

interface InstanceProvider : Provider<Any?>
