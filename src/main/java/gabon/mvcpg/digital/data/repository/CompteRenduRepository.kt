package gabon.mvcpg.digital.data.repository

import gabon.mvcpg.digital.data.local.CompteRenduDao
import gabon.mvcpg.digital.data.local.CompteRenduEntity
import gabon.mvcpg.digital.data.remote.ApiService
import gabon.mvcpg.digital.data.remote.CompteRenduPayload

/**
 * Persistance et synchronisation des comptes rendus : la saisie est écrite
 * localement, puis envoyée au serveur par [tenterSynchronisation].
 */
class CompteRenduRepository(
    private val dao: CompteRenduDao,
    private val apiService: ApiService
) {

    /** Sauvegarde le compte rendu localement — ne nécessite PAS d'accès réseau. */
    suspend fun enregistrerLocalement(compteRendu: CompteRenduEntity) {
        dao.inserer(compteRendu)
    }

    /**
     * Tente de synchroniser un compte rendu déjà en local.
     * @return true si la synchronisation a réussi, false sinon.
     */
    suspend fun tenterSynchronisation(compteRendu: CompteRenduEntity): Boolean {
        // If this call throws, the exception propagates before the status update, so the entry
        // keeps its previous status and no false is returned.
        val reponse = apiService.soumettreCompteRendu(compteRendu.versPayload())
        val reussi = reponse.isSuccessful
        dao.mettreAJourStatutSynchro(
            compteRendu.id,
            if (reussi) "SYNCHRONISE" else "ECHEC_SYNCHRO"
        )
        return reussi
    }

    suspend fun findEnAttenteDeSynchro(): List<CompteRenduEntity> =
        dao.findEnAttenteDeSynchro()
}

/**
 * Arguments are positional, so their order must match the CompteRenduPayload constructor; swapping
 * two fields of the same type would still compile.
 */
private fun CompteRenduEntity.versPayload() = CompteRenduPayload(
    activiteId, dateActivite, hommes, femmes, jeunes, enfants,
    nouveauxVisiteurs, conversions, demandesAccompagnement, baptemes,
    guerisonsDelivrances, temoignagesRecueillis, offrandesOrdinaires,
    dimesRecues, cotisationsSpeciales, donsProjets, synthese, dureeSaisieSecondes
)
