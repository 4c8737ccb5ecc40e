/*
 * Three semicolon policies, with no behaviour attached in this enum.
 */
package unnamed;

public enum SemicolonPolicy {
    semiColonRequired,
    semiColonOptional,
    errorIfNoSemiColon
}
