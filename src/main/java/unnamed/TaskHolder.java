/*
 * Immutable holder for one SwitchingProvider set at construction.
 */
package unnamed;

public final class TaskHolder {
    public final SwitchingProvider task;

    public TaskHolder(SwitchingProvider task) {
        this.task = task;
    }
}
