/*
 * Draws the app's frame: a theme that follows the system's dark mode, a bottom bar with one item
 * per destination, and the screen for the selected route. Clicking an item only changes
 * routeCourante, which recomposes both the bar's selection and the content.
 */
package gabon.mvcpg.digital

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import gabon.mvcpg.digital.common.MvcpgTheme
import gabon.mvcpg.digital.ui.accueil.AccueilScreen
import gabon.mvcpg.digital.ui.comptesrendus.CompteRenduScreen

/**
 * The order here is the bar's order, and the first entry is the start route.
 */
private val destinations = listOf(
	Destination("accueil", "Accueil", Icons.Filled.Home),
	Destination("comptes_rendus", "Comptes rendus", Icons.Filled.Edit),
)

/**
 * Racine de l'interface : thème, barre de navigation du bas et écran de la route courante.
 */
@Composable
fun AppRacine() {
	MvcpgTheme(darkTheme = isSystemInDarkTheme()) {
		// rememberSaveable keeps the selected route across activity recreation.
		var routeCourante by rememberSaveable { mutableStateOf(destinations.first().route) }
		Scaffold(
			bottomBar = {
				NavigationBar {
					destinations.forEach { destination ->
						NavigationBarItem(
							selected = destination.route == routeCourante,
							onClick = { routeCourante = destination.route },
							icon = { Icon(destination.icone, contentDescription = null) },
							label = { Text(destination.libelle) }
						)
					}
				}
			}
		) { marges ->
			Box(modifier = Modifier.padding(marges)) {
				// Any route other than accueil shows the report form, so a new destination needs
				// its own branch here.
				when (routeCourante) {
					"accueil" -> AccueilScreen()
					else -> CompteRenduScreen()
				}
			}
		}
	}
}
