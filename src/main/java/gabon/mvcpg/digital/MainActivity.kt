/*
 * Single activity that, once the base onCreate has run, makes AppRacine its whole Compose content.
 */
package gabon.mvcpg.digital

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class MainActivity : ComponentActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContent { AppRacine() }
	}
}
