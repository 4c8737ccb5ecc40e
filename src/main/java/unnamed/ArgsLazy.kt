/*
 * Aliases Navigation's NavArgsLazy, which reads a destination's arguments on first access.
 */
package unnamed

typealias ArgsLazy<Args> = androidx.navigation.NavArgsLazy<Args>
