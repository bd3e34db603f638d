package gabon.mvcpg.digital.data.local

import kotlinx.coroutines.flow.Flow

/**
 * Accès aux comptes rendus stockés localement.
 */
interface CompteRenduDao {
	suspend fun findEnAttenteDeSynchro(): List<CompteRenduEntity>

	suspend fun inserer(compteRendu: CompteRenduEntity)

	suspend fun mettreAJour(compteRendu: CompteRenduEntity)

	suspend fun mettreAJourStatutSynchro(id: String, statut: String)

	/**
	 * Returns a Flow rather than suspending, so callers collect it instead of calling once.
	 */
	fun observerTous(): Flow<List<CompteRenduEntity>>
}
