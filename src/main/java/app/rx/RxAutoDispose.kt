/*
 * Moves an Observable onto io-then-main threads and binds it to a lifecycle, so it is disposed at
 * ON_DESTROY. RxAutoDispose exposes the same step as a plain function.
 */
package app.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable

fun <T> Observable<T>.transform(owner: LifecycleOwner): ObservableSubscribeProxy<T> {
    // Fixed at ON_DESTROY, so the subscription lives through pause and stop events.
    val scopeProvider = AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)
    return this.compose(RxSchedulers.io2main<T>())
        .`as`(AutoDispose.autoDisposable(scopeProvider))
}

/** [transform] in the call form the screens use. */
object RxAutoDispose {
    fun <T> autoDispose(observable: Observable<T>, owner: LifecycleOwner) = observable.transform(owner)
}
