/*
 * Checks the home screen against a local server. The rule chain starts the server on port 8080
 * before the activity launches and closes it afterwards. Each test enqueues one response, and
 * attendre polls the semantics tree for a text.
 */
package gabon.mvcpg.digital

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement

/** The home screen's activities, served by a MockWebServer where url_api points. */
@RunWith(AndroidJUnit4::class)
class AccueilScreenTest {
    private val serveur = MockWebServer()
    private val regle = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val regles: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            // The server is already listening when the activity, wrapped inside, makes its
            // request, and use closes it even when the test fails.
            override fun evaluate() = serveur.use { it.start(8080); base.evaluate() }
        }
    }.around(regle)

    private val activites = "[\"Culte d'adoration\", \"Veillee de priere\"]"

    /**
     * Waits up to delai milliseconds for any node with exactly that text; on timeout, waitUntil
     * throws ComposeTimeoutException.
     */
    private fun attendre(texte: String, delai: Long) =
        regle.waitUntil(delai) { regle.onAllNodesWithText(texte).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun afficheUneLigneParActivite() {
        serveur.enqueue(MockResponse().setBody(activites))
        attendre("Veillee de priere", 5_000)
        regle.onNodeWithText("Culte d'adoration").assertIsDisplayed()
        regle.onNodeWithText("Prochaines activites").assertIsDisplayed()
    }

    @Test
    fun serveurEnErreurGardeLesTitresSansListe() {
        serveur.enqueue(MockResponse().setResponseCode(500).setBody(activites))
        // With a 500 the list never shows, which appears as a timeout after 2 s. The count then
        // proves the screen had made exactly one request by that time.
        assertThrows(ComposeTimeoutException::class.java) { attendre("Culte d'adoration", 2_000) }
        assertEquals(1, serveur.requestCount)
        regle.onNodeWithText("Parole du jour").assertIsDisplayed()
        regle.onNodeWithText("Prochaines activites").assertIsDisplayed()
    }
}
