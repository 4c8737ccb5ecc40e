/*
 * Callback contract for a subscription: a disposable handle, each emitted item, completion and
 * errors.
 */
package unnamed;

public interface EventObserver {
    void onNext(Object obj);

    void onSubscribe(DisposableHandle disposable);

    void onComplete();

    void onError(Throwable th);
}
