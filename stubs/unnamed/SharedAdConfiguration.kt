// The Smart display SDK's shared configuration, as its remote configuration reads it.
package unnamed

typealias SharedAdConfiguration = com.smartadserver.android.library.util.SASConfiguration
