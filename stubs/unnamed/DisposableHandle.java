package unnamed;

/** Stands in for RxJava's Disposable (RxJava is not a dependency here). */
public interface DisposableHandle {
}
