package uz.untec.yoto.core.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber
import uz.untec.yoto.core.fcm.model.NotificationParser
import uz.untec.yoto.core.fcm.model.NotifyData
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.repository.AuthRepositoryImpl
import uz.untec.yoto.ui.YotoApp

/**
 * Receives pushes and hands each one to the open screens through YotoApp.eventMessages. A new
 * token is sent to the server and stored once the server accepts it.
 */
class YotoMessagingService : FirebaseMessagingService() {

    // Not cancelled with the service: it stops itself after each message, before the send ends.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val title = remoteMessage.notification?.title ?: remoteMessage.data["title"] ?: ""
        // Called off the main thread, so the event is posted.
        YotoApp.eventMessages.postValue(
            NotificationParser.parseNotification(remoteMessage.data, title) ?: NotifyData(title)
        )
    }

    override fun onNewToken(token: String) {
        scope.launch {
            try {
                if (AuthRepositoryImpl().sendFcmToken(token)) Preference.user.fcmToken = token
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
