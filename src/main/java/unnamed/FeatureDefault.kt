/*
 * Lets code refer to PlaybackSetting under the name FeatureDefault.
 */
package unnamed

typealias FeatureDefault = PlaybackSetting
