package gabon.mvcpg.digital

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Entrée de navigation : route interne, libellé d'affichage et icône.
 */
data class Destination(
	val route: String,
	val libelle: String,
	val icone: ImageVector,
)
