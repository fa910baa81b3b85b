/*
 * Supplies the current ride session state through one suspending call.
 */
package uz.untec.yoto.ui.router

import uz.untec.yoto.domain.remote.response.SessionRideResponse

interface RouterInteractor {
    suspend fun state(): SessionRideResponse
}
