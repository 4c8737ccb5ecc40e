/*
 * Another name for SqlCursor, the cursor that CursorDecoding reads columns from.
 */
package unnamed

typealias DbCursor = SqlCursor
