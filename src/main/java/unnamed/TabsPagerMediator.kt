/*
 * Gives Material's TabLayoutMediator, which keeps tabs and a ViewPager2 in step, a local name.
 */
package unnamed

typealias TabsPagerMediator = com.google.android.material.tabs.TabLayoutMediator
