package unnamed;

/** Stands in for the disposable interface of the unidentified library that NoOpResponseCallback was copied from. */
public interface Disposable {
}
