/*
 * A four-step Compose form collects attendance counts for a report, saves it through the
 * application's repository and schedules a one-time SyncWorker run. All form state lives in
 * remembered int states inside CompteRenduScreen. CompteurParticipation and Compteur hold no state
 * of their own: they receive the current values plus setter lambdas, and each change flows back up
 * as a new value. Only step 2 has inputs, while the other steps show text.
 */
package gabon.mvcpg.digital.ui.comptesrendus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import gabon.mvcpg.digital.MvcpgApplication
import gabon.mvcpg.digital.data.local.CompteRenduEntity
import gabon.mvcpg.digital.sync.SyncWorker
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * Ecran de saisie d'un compte-rendu en 4 etapes.
 */
@Composable
fun CompteRenduScreen() {
    // etape drives the progress bar, the step body shown and the button label, starting at 1.
    var etape by remember { mutableIntStateOf(1) }
    var hommes by remember { mutableIntStateOf(0) }
    var femmes by remember { mutableIntStateOf(0) }
    var jeunes by remember { mutableIntStateOf(0) }
    var enfants by remember { mutableIntStateOf(0) }
    // The total is recomputed on each recomposition rather than stored, so it always matches the
    // four counts; 3 men, 5 women, 2 youth and 1 child give 11.
    val total = hommes + femmes + jeunes + enfants
    // The cast throws ClassCastException if the application context is not an MvcpgApplication.
    val application = LocalContext.current.applicationContext as MvcpgApplication
    val portee = rememberCoroutineScope()

    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // Progress is etape divided by 4, so step 1 shows 0.25 and step 4 fills the bar.
        LinearProgressIndicator(progress = { etape / 4f }, modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(16.dp))

        when (etape) {
            1 -> Text("Etape 1 - Contexte : type d'activite, eglise, date, responsable (pre-rempli)")
            2 -> CompteurParticipation(hommes, femmes, jeunes, enfants, total,
                { hommes = it }, { femmes = it }, { jeunes = it }, { enfants = it })
            3 -> Text("Etape 3 - Impact spirituel : conversions, baptemes, guerisons, temoignages")
            4 -> Text("Etape 4/5 - Volet financier (si collectante) + Synthese et photos (max 3, <5 Mo)")
        }

        // The weighted spacer takes the remaining height, pushing the button row to the bottom.
        Spacer(Modifier.weight(1f))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            if (etape > 1) {
                TextButton(onClick = { etape-- }) { Text("Retour") }
            }
            // This spacer keeps the main button right-aligned even on step 1, where Retour is not
            // shown.
            Spacer(Modifier.weight(1f))
            // Together with the guard on Retour, this keeps etape within 1..4. On step 4 the report
            // is saved locally, SyncWorker sends it later, and the form starts over.
            Button(onClick = {
                if (etape < 4) {
                    etape++
                } else {
                    // The entity is built synchronously from the current counts, so the reset
                    // below cannot change what gets saved. The impact fields are fixed at 0.
                    val compteRendu = CompteRenduEntity(
                        activiteId = "", dateActivite = LocalDate.now().toString(),
                        hommes = hommes, femmes = femmes, jeunes = jeunes, enfants = enfants,
                        nouveauxVisiteurs = 0, conversions = 0, demandesAccompagnement = 0,
                        baptemes = 0, guerisonsDelivrances = 0, temoignagesRecueillis = 0
                    )
                    // The coroutine is bound to this composition, so leaving the screen before the
                    // save finishes cancels it and skips the enqueue. The worker is scheduled only
                    // after the local save returns.
                    portee.launch {
                        application.compteRenduRepository.enregistrerLocalement(compteRendu)
                        WorkManager.getInstance(application).enqueue(OneTimeWorkRequestBuilder<SyncWorker>().build())
                    }
                    // The reset runs at once, without waiting for the coroutine to finish.
                    etape = 1
                    hommes = 0; femmes = 0; jeunes = 0; enfants = 0
                }
            }) {
                Text(if (etape < 4) "Suivant" else "Soumettre")
            }
        }
    }
}

/**
 * It lays out the four counters and the computed total, forwarding each callback unchanged.
 */
@Composable
private fun CompteurParticipation(
    hommes: Int, femmes: Int, jeunes: Int, enfants: Int, total: Int,
    onHommes: (Int) -> Unit, onFemmes: (Int) -> Unit,
    onJeunes: (Int) -> Unit, onEnfants: (Int) -> Unit
) {
    Column {
        Text("Etape 2 - Participation")
        Compteur("Hommes", hommes, onHommes)
        Compteur("Femmes", femmes, onFemmes)
        Compteur("Jeunes", jeunes, onJeunes)
        Compteur("Enfants", enfants, onEnfants)
        Spacer(Modifier.height(8.dp))
        Text("Total (calcule) : $total")
    }
}

@Composable
private fun Compteur(libelle: String, valeur: Int, onChange: (Int) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(libelle, modifier = Modifier.weight(1f))
        // A decrement at 0 is ignored, so counts never go negative; the increment has no upper
        // bound.
        IconButton(onClick = { if (valeur > 0) onChange(valeur - 1) }) { Text("-") }
        Text("$valeur", modifier = Modifier.padding(horizontal = 12.dp))
        IconButton(onClick = { onChange(valeur + 1) }) { Text("+") }
    }
}
