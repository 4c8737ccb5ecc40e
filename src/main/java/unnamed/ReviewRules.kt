/*
 * Alias giving InAppReviewRules the shorter name ReviewRules.
 */
package unnamed

typealias ReviewRules = InAppReviewRules
