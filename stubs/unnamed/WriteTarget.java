package unnamed;

/** Stands in for the write target of the unidentified library that ValueWriter was copied from. */
public interface WriteTarget {
}
