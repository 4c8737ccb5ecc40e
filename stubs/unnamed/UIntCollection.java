package unnamed;

/** Stands in for the collection interface of the unidentified library that IndexedList was copied from. */
public interface UIntCollection {
}
