package unnamed

typealias tv7<T> = dagger.internal.Provider<T>
