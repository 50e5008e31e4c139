/*
 * Holds one lazily started StubServer that every test in the JVM shares, on the port of the
 * configured base URL.
 */
package app.net

import stubs.server.StubServer
import java.net.URI

/**
 * One stand-in server for all tests, at the address that the build gives the app in `api.base.url`
 * (the app's client keeps the address it first reads, when the app starts).
 */
object TestServer {
    val server: StubServer by lazy {
        StubServer.start(URI(System.getProperty("api.base.url")).port)
    }
}
