package unnamed;

/** Stands in for the per-child state of the unidentified layout library ContainerLayoutParams was copied from. */
public class ChildState {
}
