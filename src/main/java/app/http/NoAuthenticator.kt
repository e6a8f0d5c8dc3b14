package app.http

class NoAuthenticator internal constructor() : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // Always declining is what makes Authenticator.NONE a no-op.
        return null
    }

}
