/*
 * Interface with no members; TaskViewModel holds one as its repository.
 */
package unnamed

interface TaskRepository
