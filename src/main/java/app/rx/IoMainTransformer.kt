package app.rx

import c.a.o

/**
 * One stateless instance serves every element type; RxSchedulers casts it for each caller.
 */
object IoMainTransformer : o<Any, Any> {
    override fun a(upstream: c.a.l<Any?>): c.a.l<Any?> {
        return upstream.b(c.a.i.b_2.b())
            .a(c.a.a.b.b_2.a())
    }
}
