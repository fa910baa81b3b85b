/*
 * Signals an HTTP 401 reply, thrown from the auth interceptor as an IOException.
 */
package uz.untec.yoto.domain.remote.error

import java.io.IOException

class TokenExpired : IOException()
