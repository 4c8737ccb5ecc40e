/*
 * Class with no constructor parameters and no members.
 */
package unnamed

class SdkLogger
