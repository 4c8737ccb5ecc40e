package unnamed

typealias xv4<T> = Lazy<T>
