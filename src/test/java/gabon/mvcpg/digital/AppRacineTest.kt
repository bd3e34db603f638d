/*
 * Drives MainActivity through the bottom bar and the report form. Counters are tapped by index
 * among all "+" or "-" nodes in screen order. Results are read back from the displayed total, the
 * DAO and WorkManager's queue. The submit test sets up a test WorkManager and an empty table
 * itself.
 */
package gabon.mvcpg.digital

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import gabon.mvcpg.digital.sync.SyncWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate

/** Start, bottom bar and report form, through MainActivity as the host launches it. */
@RunWith(AndroidJUnit4::class)
class AppRacineTest {
    @get:Rule
    val regle = createAndroidComposeRule<MainActivity>()

    private val application = ApplicationProvider.getApplicationContext<MvcpgApplication>()

    /**
     * Index 0 adds to hommes and index 1 to femmes, as the submit test's check shows.
     */
    private fun plus(indice: Int) = regle.onAllNodesWithText("+")[indice].performClick()

    private fun moins(indice: Int) = regle.onAllNodesWithText("-")[indice].performClick()

    @Test
    fun demarreSurAccueilEtNavigueVersLeFormulaire() {
        assertTrue(regle.activity.application is MvcpgApplication)
        regle.onNodeWithText("Parole du jour").assertIsDisplayed()
        regle.onNodeWithText("Prochaines activites").assertIsDisplayed()
        regle.onNodeWithText("Comptes rendus").performClick()
        regle.onNodeWithText("Etape 1", substring = true).assertIsDisplayed()
        regle.onNodeWithText("Accueil").performClick()
        regle.onNodeWithText("Parole du jour").assertIsDisplayed()
    }

    @Test
    fun compteursEtapesEtTotal() {
        regle.onNodeWithText("Comptes rendus").performClick()
        regle.onNodeWithText("Suivant").performClick()
        regle.onNodeWithText("Etape 2 - Participation").assertIsDisplayed()
        // Trace: +, + and - leave counter 0 at 1. - on counter 1 at 0 keeps it at 0, or the total
        // would be 1. + on counter 3 gives 1, for a total of 1+0+0+1 = 2.
        plus(0)
        plus(0)
        moins(0)
        moins(1)
        plus(3)
        regle.onNodeWithText("Total (calcule) : 2").assertIsDisplayed()
        // Going back and forward again keeps the counts.
        regle.onNodeWithText("Retour").performClick()
        regle.onNodeWithText("Etape 1", substring = true).assertIsDisplayed()
        regle.onNodeWithText("Suivant").performClick()
        regle.onNodeWithText("Total (calcule) : 2").assertIsDisplayed()
    }

    @Test
    fun soumettreEnregistreLocalementEtPlanifieLaSynchro() {
        // Robolectric starts no content provider, so WorkManager's own initializer does not run.
        WorkManagerTestInitHelper.initializeTestWorkManager(application)
        val dao = application.database.compteRenduDao()
        // The table is emptied on IO because clearAllTables rejects the main thread, and the later
        // single() needs exactly one pending row.
        runBlocking(Dispatchers.IO) { application.database.clearAllTables() }
        regle.onNodeWithText("Comptes rendus").performClick()
        regle.onNodeWithText("Suivant").performClick()
        plus(0)
        plus(1)
        plus(1)
        // Two more steps lead to the page with Soumettre.
        repeat(2) { regle.onNodeWithText("Suivant").performClick() }
        regle.onNodeWithText("Soumettre").performClick()
        // The save may finish after the click returns, so the test polls the DAO for up to 5 s.
        regle.waitUntil(5_000) { runBlocking { dao.findEnAttenteDeSynchro() }.isNotEmpty() }

        val compteRendu = runBlocking { dao.findEnAttenteDeSynchro() }.single()
        assertEquals(listOf(1, 2, 0, 0), with(compteRendu) { listOf(hommes, femmes, jeunes, enfants) })
        // With no activity picked, activiteId is expected to be empty and the date to be today's.
        assertEquals("", compteRendu.activiteId)
        assertEquals(LocalDate.now().toString(), compteRendu.dateActivite)
        assertEquals(0, compteRendu.conversions)
        // The scheduled work is found by the tag equal to SyncWorker's class name.
        regle.waitUntil(5_000) {
            WorkManager.getInstance(application).getWorkInfosByTag(SyncWorker::class.java.name).get().isNotEmpty()
        }
        // After submitting, the form is back at step 1 with the total back to 0.
        regle.onNodeWithText("Etape 1", substring = true).assertIsDisplayed()
        regle.onNodeWithText("Suivant").performClick()
        regle.onNodeWithText("Total (calcule) : 0").assertIsDisplayed()
    }
}
