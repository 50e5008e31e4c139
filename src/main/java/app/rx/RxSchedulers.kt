/*
 * Hands out the single IoMainTransformer, cast to any element type T.
 */
package app.rx

import io.reactivex.ObservableTransformer

object RxSchedulers {
    @Suppress("UNCHECKED_CAST")
    fun <T> io2main(): ObservableTransformer<T, T> {
        return IoMainTransformer as ObservableTransformer<T, T>
    }
}
