package app.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import b.o.a.g_2
import b.o.a.q
import c.a.l

fun <T> l<T>.transform(owner: LifecycleOwner): q<T> {
    val scopeProvider = b.o.a.a.b.c_2.a(owner, Lifecycle.Event.ON_DESTROY)
    // io2main is applied first, then the stream is tied to the owner's ON_DESTROY event.
    return this.a(RxSchedulers.io2main<T>())
        .a(g_2.a(scopeProvider))
}
