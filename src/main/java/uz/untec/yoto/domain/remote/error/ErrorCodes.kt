/*
 * Turns a numeric server error code and an optional message into a matching exception type.
 */
package uz.untec.yoto.domain.remote.error

import android.os.RemoteException
import uz.untec.yoto.domain.remote.error.user.ForceLogoutException
import uz.untec.yoto.domain.remote.error.user.UnauthException
import uz.untec.yoto.domain.remote.error.user.UserNotFoundException

enum class ErrorCodes(val code: Int, val message: String) {
    UNKNOWN(500, "Internal Server Error"),
    USER_NOT_FOUND(1000, "User not found"),
    UNAUTHORIZED(401, "User not found"),
    FORCE_LOGOUT(100600, "Force logout to user"),
    FORCE_LOGOUT2(100601, "Force logout to user");

    companion object {
        fun getException(code: Int, message: String?): Exception {
            // A code not listed in the enum gives null here and ends up as a plain
            // RemoteException.
            val errorCode = values().find { it.code == code }
            // A null or empty server message falls back to the enum's text, and to an empty string
            // for an unknown code. For example, getException(100601, null) gives
            // ForceLogoutException("Force logout to user").
            val msg: String = if (message.isNullOrEmpty()) {
                errorCode?.message ?: ""
            } else {
                message
            }
            return when (errorCode) {
                UNKNOWN -> RemoteException(msg)
                UNAUTHORIZED -> UnauthException(msg)
                USER_NOT_FOUND -> UserNotFoundException(msg)
                FORCE_LOGOUT, FORCE_LOGOUT2 -> ForceLogoutException(msg)
                else -> RemoteException(msg)
            }
        }
    }
}
