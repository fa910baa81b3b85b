/*
 * Implements MainMapInteractor by passing each call straight to a repository. Device listing, ride
 * preparation, ride state, zones, parking and device plans go to DeviceRepositoryImpl, and the
 * token upload goes to AuthRepositoryImpl. It adds no logic of its own, so results and exceptions
 * come unchanged from the repositories. Each repository is built lazily on its first use and then
 * reused by the same interactor instance.
 */
package uz.untec.yoto.ui.main

import uz.untec.yoto.domain.remote.repository.AuthRepository
import uz.untec.yoto.domain.remote.repository.AuthRepositoryImpl
import uz.untec.yoto.domain.remote.repository.DeviceRepository
import uz.untec.yoto.domain.remote.repository.DeviceRepositoryImpl
import uz.untec.yoto.domain.remote.response.Device
import uz.untec.yoto.domain.remote.response.DeviceData
import uz.untec.yoto.domain.remote.response.PathPolygone
import uz.untec.yoto.domain.remote.response.PrepareRideResponse
import uz.untec.yoto.domain.remote.response.SessionRideResponse
import uz.untec.yoto.ui.main.model.Location

/**
 * Implementation of [MainMapInteractor]
 */
class MainMapInteractorImpl : MainMapInteractor {

    // Repository for bikes
    private val deviceRepository: DeviceRepository by lazy { DeviceRepositoryImpl() }

    /**
     * Built only when sendFcmToken is first called, so instances that never send a token don't
     * create it.
     */
    private val authRepository: AuthRepository by lazy { AuthRepositoryImpl() }

    override suspend fun getAllDevices(userLocation: Location): List<Device> =
        deviceRepository.getAllDevices(userLocation)

    override suspend fun prepareDevice(
        userLocation: Location,
        serial: String,
        planId: Long
    ): PrepareRideResponse = deviceRepository.prepare(userLocation, serial, planId)

    override suspend fun state(): SessionRideResponse = deviceRepository.state()

    override suspend fun sendFcmToken(fcmToken: String): Boolean =
        authRepository.sendFcmToken(fcmToken)

    override suspend fun getZones(): List<PathPolygone> = deviceRepository.getZones()

    override suspend fun getParking(): List<PathPolygone> = deviceRepository.getParking()

    override suspend fun getDevicePlan(serial: String): DeviceData =
        deviceRepository.getDevicePlan(serial)
}
