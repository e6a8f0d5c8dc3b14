/*
 * Declares the authentication hook that gets a route and challenged response, and may return a
 * follow-up request.
 */
package app.http

import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.io.IOException

interface Authenticator {

    /**
     * Returning null declines the challenge, as NONE does.
     */
    @Throws(IOException::class)
    fun authenticate(route: Route?, response: Response): Request?

    companion object {
        /**
         * An authenticator that never answers a challenge.
         */
        @JvmField
        val NONE: Authenticator = NoAuthenticator()
    }
}
