/*
 * Receives Firebase Cloud Messaging events, handing each one to the base service without adding
 * app-specific handling.
 */
package gabon.mvcpg.digital.sync

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Service de réception des messages Firebase Cloud Messaging.
 */
class MvcpgFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
    }

    /**
     * Runs when the registration token is renewed; the token is not stored or sent anywhere here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
