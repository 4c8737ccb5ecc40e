package unnamed

typealias wv4<T> = dagger.Lazy<T>
