/*
 * Holds the app's fixed colour constants as ARGB values; Theme builds its light and dark Material
 * schemes from some of them.
 */
package gabon.mvcpg.digital.common

import androidx.compose.ui.graphics.Color

object MvcpgColors {
	val NavyDeep = Color(0xFF0B192C)
	val NavyLight = Color(0xFF1E3E62)
	val GoldLight = Color(0xFFF3E5AB)
	val Gold = Color(0xFFD4AF37)
	val GoldDark = Color(0xFFAA7C11)
	val Paper = Color(0xFFFAFAF7)
	val Slate = Color(0xFF64748B)
	val Success = Color(0xFF1E8E5A)
	val Warning = Color(0xFFD9A400)
	val Danger = Color(0xFFC0392B)
}
