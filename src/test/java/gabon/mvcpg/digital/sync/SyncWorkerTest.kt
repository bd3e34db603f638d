/*
 * Each test starts from one saved report, runs SyncWorker's doWork directly and reads back the
 * report's status column. The server's reply decides the outcome: 201 gives SYNCHRONISE and 500
 * gives ECHEC_SYNCHRO, both with success. With no server at all, the result is retry and the
 * report stays pending.
 */
package gabon.mvcpg.digital.sync

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.ListenableWorker.Result
import androidx.work.testing.TestListenableWorkerBuilder
import gabon.mvcpg.digital.MvcpgApplication
import gabon.mvcpg.digital.data.local.CompteRenduEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** SyncWorker run by WorkManager's test helper, against a MockWebServer where url_api points. */
@RunWith(AndroidJUnit4::class)
class SyncWorkerTest {
    private val application = ApplicationProvider.getApplicationContext<MvcpgApplication>()
    private val dao = application.database.compteRenduDao()
    private val compteRendu = CompteRenduEntity(
        activiteId = "", dateActivite = "2026-12-18", hommes = 4, femmes = 5, jeunes = 0, enfants = 1,
        nouveauxVisiteurs = 0, conversions = 0, demandesAccompagnement = 0, baptemes = 0,
        guerisonsDelivrances = 0, temoignagesRecueillis = 0
    )

    @Before
    fun enregistrer() = runBlocking(Dispatchers.IO) {
        application.database.clearAllTables()
        application.compteRenduRepository.enregistrerLocalement(compteRendu)
    }

    /**
     * Builds the worker and calls doWork on the test thread, without WorkManager's scheduling or
     * retries.
     */
    private fun lancer() = runBlocking { TestListenableWorkerBuilder<SyncWorker>(application).build().doWork() }

    private fun statut() = runBlocking(Dispatchers.IO) {
        application.database.query("SELECT statutSynchro FROM comptes_rendus_locaux", null)
            .use { it.moveToFirst(); it.getString(0) }
    }

    /**
     * The response is queued before start, and use frees port 8080 even when a check fails.
     */
    private fun avecServeur(reponse: MockResponse, verifier: (MockWebServer) -> Unit) =
        MockWebServer().use { serveur ->
            serveur.enqueue(reponse)
            serveur.start(8080)
            verifier(serveur)
        }

    @Test
    fun envoieLeCompteRenduQuiDevientSynchronise() = avecServeur(MockResponse().setResponseCode(201)) { serveur ->
        assertEquals(Result.success(), lancer())
        // takeRequest returns the POST the worker made. Fields are checked as substrings, so key
        // order in the JSON does not matter.
        val requete = serveur.takeRequest()
        assertEquals("POST /comptes-rendus HTTP/1.1", requete.requestLine)
        val corps = requete.body.readUtf8()
        assertTrue(corps, corps.contains("\"hommes\":4") && corps.contains("\"femmes\":5") &&
            corps.contains("\"enfants\":1") && corps.contains("\"dateActivite\":\"2026-12-18\""))
        assertEquals("SYNCHRONISE", statut())
        // A second run, with nothing left pending, still succeeds.
        assertEquals(Result.success(), lancer())
    }

    @Test
    fun statutErreurDonneEchecSynchro() = avecServeur(MockResponse().setResponseCode(500)) {
        // A server error is final: the report is marked as failed but the result is success, so
        // WorkManager does not rerun it.
        assertEquals(Result.success(), lancer())
        assertEquals("ECHEC_SYNCHRO", statut())
    }

    @Test
    fun sansServeurResteEnAttenteEtReessaie() {
        // Nothing listens on 8080 here, so the connection fails and the worker asks for a retry.
        assertEquals(Result.retry(), lancer())
        assertEquals("EN_ATTENTE_SYNCHRO", statut())
    }
}
