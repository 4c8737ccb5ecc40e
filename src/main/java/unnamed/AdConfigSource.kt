package unnamed

/**
 * Where the ad configuration JSON comes from: the app's asset ([Asset]) or a string ([Content]).
 */
sealed class AdConfigSource
