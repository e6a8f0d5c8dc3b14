/*
 * Declares the interceptor contract, where intercept gets a Chain that exposes the current
 * request, passes a request onward through proceed, and reports the connection, call and timeouts.
 */
package app.http

import okhttp3.Call
import okhttp3.Connection
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

interface Interceptor {
    @Throws(IOException::class)
    fun intercept(chain: Chain): Response
    interface Chain {
        fun request(): Request
        @Throws(IOException::class)
        fun proceed(request: Request): Response
        /**
         * Nullable, so callers must handle the case of no connection.
         */
        fun connection(): Connection?
        fun call(): Call
        fun connectTimeoutMillis(): Int
        fun readTimeoutMillis(): Int
        fun writeTimeoutMillis(): Int
    }
}
