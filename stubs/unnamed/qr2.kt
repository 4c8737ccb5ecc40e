// Stands in for Room's EntityInsertionAdapter (A = insert).
package unnamed

abstract class qr2<T> {
    abstract fun A(entity: T)
}
