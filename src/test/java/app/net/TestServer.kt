package app.net

import stubs.server.StubServer

/**
 * One stand-in server for all network tests: the app's client is a singleton that keeps the base URL
 * it first read, so the property is set once, before any request.
 */
object TestServer {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("api.base.url", it.baseUrl()) }
    }
}
