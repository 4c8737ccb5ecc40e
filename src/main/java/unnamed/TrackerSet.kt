/*
 * Apollo's executable Variables type, under the name TrackerSet.
 */
package unnamed

typealias TrackerSet = com.apollographql.apollo3.api.Executable.Variables
