/*
 * Room DAO over the comptes_rendus_locaux table, with suspend reads and writes plus a Flow that
 * re-emits the whole table, newest first, whenever it changes.
 */
package gabon.mvcpg.digital.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * Accès aux comptes rendus stockés localement.
 */
@Dao
interface CompteRenduDao {
	/**
	 * Returns only pending rows, oldest first, so a caller can send them in creation order; the
	 * status string must match what mettreAJourStatutSynchro writes.
	 */
	@Query("SELECT * FROM comptes_rendus_locaux WHERE statutSynchro = 'EN_ATTENTE_SYNCHRO' ORDER BY creeLeEpochMillis ASC")
	suspend fun findEnAttenteDeSynchro(): List<CompteRenduEntity>

	/**
	 * With REPLACE, inserting an id that already exists overwrites that row instead of failing.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun inserer(compteRendu: CompteRenduEntity)

	@Update
	suspend fun mettreAJour(compteRendu: CompteRenduEntity)

	@Query("UPDATE comptes_rendus_locaux SET statutSynchro = :statut WHERE id = :id")
	suspend fun mettreAJourStatutSynchro(id: String, statut: String)

	@Query("SELECT * FROM comptes_rendus_locaux ORDER BY creeLeEpochMillis DESC")
	fun observerTous(): Flow<List<CompteRenduEntity>>
}
