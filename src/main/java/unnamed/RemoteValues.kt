/*
 * Alias giving Firebase Remote Config's FirebaseRemoteConfig class a local name.
 */
package unnamed

typealias RemoteValues = com.google.firebase.remoteconfig.FirebaseRemoteConfig
