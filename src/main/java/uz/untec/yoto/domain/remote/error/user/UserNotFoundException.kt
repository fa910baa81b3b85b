/*
 * Returned by ErrorCodes.getException for code 1000, as a RemoteException subtype.
 */
package uz.untec.yoto.domain.remote.error.user

import android.os.RemoteException

class UserNotFoundException(message: String) : RemoteException(message)
