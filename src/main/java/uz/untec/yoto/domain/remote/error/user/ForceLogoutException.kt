/*
 * Returned by ErrorCodes.getException for codes 100600 and 100601, as an IOException.
 */
package uz.untec.yoto.domain.remote.error.user

import java.io.IOException

class ForceLogoutException(message: String) : IOException(message)
