/*
 * Builds two Material 3 colour schemes from the MvcpgColors palette once, when the file loads, and
 * MvcpgTheme picks one per call. Only primary, secondary, background, surface and error are set,
 * so the other roles keep Material defaults.
 */
package gabon.mvcpg.digital.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val LightColors = lightColorScheme(
	primary = MvcpgColors.NavyDeep,
	secondary = MvcpgColors.Gold,
	background = MvcpgColors.Paper,
	surface = Color.White,
	error = MvcpgColors.Danger
)

private val DarkColors = darkColorScheme(
	primary = MvcpgColors.NavyLight,
	secondary = MvcpgColors.Gold,
	background = MvcpgColors.NavyDeep,
	surface = MvcpgColors.NavyLight,
	error = MvcpgColors.Danger
)

/**
 * Thème Material 3 de l'application : applique le schéma de couleurs clair
 * ou sombre selon `darkTheme`.
 */
@Composable
fun MvcpgTheme(
	darkTheme: Boolean = false,
	content: @Composable () -> Unit
) {
	// darkTheme defaults to false, so callers get the light scheme unless they pass true.
	MaterialTheme(
		colorScheme = if (darkTheme) DarkColors else LightColors,
		content = content
	)
}
