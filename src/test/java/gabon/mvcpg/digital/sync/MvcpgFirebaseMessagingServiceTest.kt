/*
 * Checks that the manifest sends Firebase messaging events in the app's package to
 * MvcpgFirebaseMessagingService. It then creates the service in Robolectric and feeds it a token
 * and a minimal message; the test passes if neither call throws.
 */
package gabon.mvcpg.digital.sync

import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import gabon.mvcpg.digital.MvcpgApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class MvcpgFirebaseMessagingServiceTest {
    @Test
    fun declarePourLesMessagesEtLesRecoit() {
        val application = ApplicationProvider.getApplicationContext<MvcpgApplication>()
        val intention = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(application.packageName)
        val services = application.packageManager.queryIntentServices(intention, 0)
        // single() also fails when no service, or more than one, answers the action.
        assertEquals(MvcpgFirebaseMessagingService::class.java.name, services.single().serviceInfo.name)

        val service = Robolectric.buildService(MvcpgFirebaseMessagingService::class.java, intention).create().get()
        service.onNewToken("jeton")
        // The message carries only a "from" field.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("from", "mvcpg") }))
    }
}
