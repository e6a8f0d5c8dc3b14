/*
 * Implements Authenticator by returning null for every challenge, and can be constructed only
 * within its module.
 */
package app.http

import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class NoAuthenticator internal constructor() : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        return null
    }

}
