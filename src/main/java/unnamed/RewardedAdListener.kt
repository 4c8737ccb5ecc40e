/*
 * Interface with no members for listeners to implement.
 */
package unnamed

interface RewardedAdListener
