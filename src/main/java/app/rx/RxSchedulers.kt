package app.rx

import c.a.o

object RxSchedulers {
    @Suppress("UNCHECKED_CAST")
    fun <T> io2main(): o<T, T> {
        // Returns the single shared instance cast to the caller's type; nothing new is allocated.
        return IoMainTransformer as o<T, T>
    }
}
