/*
 * Gives BrandConfig a second name; both names denote one type.
 */
package unnamed

typealias BrandSetupImpl = BrandConfig
