package uz.untec.yoto.core.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import uz.untec.yoto.core.fcm.model.NotificationParser
import uz.untec.yoto.core.fcm.model.NotifyData
import uz.untec.yoto.ui.YotoApp

/**
 * Receives pushes and hands each one to the open screens through YotoApp.eventMessages.
 */
class YotoMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val title = remoteMessage.notification?.title ?: remoteMessage.data["title"] ?: ""
        // Called off the main thread, so the event is posted.
        YotoApp.eventMessages.postValue(
            NotificationParser.parseNotification(remoteMessage.data, title) ?: NotifyData(title)
        )
    }
}
