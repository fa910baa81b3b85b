/*
 * Returned by ErrorCodes.getException for code 401, as a RemoteException subtype.
 */
package uz.untec.yoto.domain.remote.error.user

import android.os.RemoteException

class UnauthException(message: String) : RemoteException(message)
