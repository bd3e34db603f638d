/*
 * Exercises the DAO on the application's real database, emptied before each test. compteRendu
 * builds entities that differ only by id, creation time, hommes and status. Each test isolates one
 * rule: replacement on the same id, the pending queue's filter and order, and the observing
 * stream's order and re-emission.
 */
package gabon.mvcpg.digital.data.local

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import gabon.mvcpg.digital.MvcpgApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The local store's rules, through the database that MvcpgApplication opens. */
@RunWith(AndroidJUnit4::class)
class CompteRenduDaoTest {
    private val database = ApplicationProvider.getApplicationContext<MvcpgApplication>().database
    private val dao = database.compteRenduDao()

    private fun compteRendu(id: String, creeLe: Long, hommes: Int = 0, statut: String = "EN_ATTENTE_SYNCHRO") =
        CompteRenduEntity(
            id = id, activiteId = "a", dateActivite = "2026-12-18", hommes = hommes, femmes = 0, jeunes = 0,
            enfants = 0, nouveauxVisiteurs = 0, conversions = 0, demandesAccompagnement = 0, baptemes = 0,
            guerisonsDelivrances = 0, temoignagesRecueillis = 0, statutSynchro = statut, creeLeEpochMillis = creeLe
        )

    @Before
    fun vider() = runBlocking(Dispatchers.IO) { database.clearAllTables() }

    @Test
    fun insererRemplaceLeMemeIdEtGardeLesNulls() = runBlocking {
        dao.inserer(compteRendu("x", 1, hommes = 3).copy(synthese = "s", dureeSaisieSecondes = 60))
        // Same id: the second write replaces the whole row, so synthese and dureeSaisieSecondes
        // from the first write are null again.
        dao.inserer(compteRendu("x", 1, hommes = 5))

        val lu = dao.observerTous().first().single()
        assertEquals(5, lu.hommes)
        assertNull(lu.synthese)
        assertNull(lu.photosCheminsLocaux)
        assertNull(lu.dureeSaisieSecondes)
    }

    @Test
    fun enAttenteSeulementEtLePlusAncienDabord() = runBlocking {
        dao.inserer(compteRendu("recent", 30))
        dao.inserer(compteRendu("ancien", 10))
        dao.inserer(compteRendu("envoye", 5, statut = "SYNCHRONISE"))
        dao.inserer(compteRendu("echec", 20))
        // Only EN_ATTENTE_SYNCHRO rows are expected, oldest creation first: ancien (10), then
        // recent (30). envoye is excluded by its status and echec by its update.
        dao.mettreAJourStatutSynchro("echec", "ECHEC_SYNCHRO")

        assertEquals(listOf("ancien", "recent"), dao.findEnAttenteDeSynchro().map { it.id })
    }

    @Test
    fun observerTousDuPlusRecentEtApresChaqueEcriture() = runBlocking {
        dao.inserer(compteRendu("ancien", 10))
        dao.inserer(compteRendu("recent", 20))
        // produceIn collects the stream into a channel so that each emission can be received in
        // turn.
        val flux = dao.observerTous().produceIn(this)
        assertEquals(listOf("recent", "ancien"), flux.receive().map { it.id })

        // The update must trigger a new emission, and the order is unchanged because creeLe stays
        // 10.
        dao.mettreAJour(compteRendu("ancien", 10, hommes = 7))
        val apres = flux.receive()
        assertEquals(listOf("recent", "ancien"), apres.map { it.id })
        assertEquals(7, apres.last().hommes)
        // Cancelling ends the collector; without it, runBlocking would never return.
        flux.cancel()
    }
}
