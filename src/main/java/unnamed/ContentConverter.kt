/*
 * A member-less interface that ContentSyncHandler takes as its converter.
 */
package unnamed

interface ContentConverter
