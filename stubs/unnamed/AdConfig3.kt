// The Smart display SDK's shared configuration, as the ad call and its logging read it.
package unnamed

typealias AdConfig3 = com.smartadserver.android.library.util.SASConfiguration
