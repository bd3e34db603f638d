package gabon.mvcpg.digital

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in Robolectric, its host here, and writes what the screen shows to
 * target/ecran.png. Not a test: run it with `mvn test -Dtest=Demarrage`.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Demarrage {
    @get:Rule
    val regle = createAndroidComposeRule<MainActivity>()

    @Test
    fun demarrer() {
        // Leaves the home screen time to receive the activities from the server.
        repeat(30) {
            Thread.sleep(100)
            regle.waitForIdle()
        }
        val vue = regle.activity.window.decorView
        val image = Bitmap.createBitmap(vue.width, vue.height, Bitmap.Config.ARGB_8888)
        vue.draw(Canvas(image))
        File("target/ecran.png").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Ecran : target/ecran.png")
    }
}
