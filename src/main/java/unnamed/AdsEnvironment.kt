/*
 * Names three ad environments: PRODUCTION, RECETTE and DEV, in that order.
 */
package unnamed

enum class AdsEnvironment {
    PRODUCTION,
    RECETTE,
    DEV
}
