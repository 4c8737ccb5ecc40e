/*
 * Declares an abstract subclass of BaseExecutor that adds no members of its own.
 */
package unnamed;

public abstract class AbstractExecutor extends BaseExecutor {
}
