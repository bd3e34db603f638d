/*
 * Shows the home screen: two fixed headings, then one line per activity fetched from the server.
 * The list starts empty, and a coroutine started on first composition replaces it once.
 */
package gabon.mvcpg.digital.ui.accueil

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import gabon.mvcpg.digital.MvcpgApplication
import java.io.IOException

@Composable
fun AccueilScreen() {
    // The application context is cast to MvcpgApplication to reach its shared ApiService, so any
    // other Application class throws ClassCastException here.
    val apiService = (LocalContext.current.applicationContext as MvcpgApplication).apiService
    // Server unreachable or answering an error: the list stays empty.
    var activites by remember { mutableStateOf(emptyList<Any>()) }
    // Keyed on apiService, so the fetch runs once per entry into composition, restarts only if
    // that instance changes, and is cancelled when the screen leaves.
    LaunchedEffect(apiService) {
        activites = try {
            apiService.listerActivites().body().orEmpty()
        } catch (e: IOException) {
            emptyList()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Parole du jour")
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = "Prochaines activites")
        // The list is typed as Any, so each activity is shown through its toString(); assigning
        // activites triggers recomposition of this loop.
        activites.forEach { activite -> Text(text = activite.toString()) }
    }
}
