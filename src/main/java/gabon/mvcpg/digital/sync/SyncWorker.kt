package gabon.mvcpg.digital.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import gabon.mvcpg.digital.MvcpgApplication
import java.io.IOException

/**
 * Tâche de fond déclenchée par WorkManager.
 * Demande une nouvelle tentative tant que des comptes rendus enregistrés
 * localement restent en attente de synchronisation.
 */
class SyncWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // The cast requires the application class to be MvcpgApplication; any other Application
        // type throws ClassCastException.
        val app = applicationContext as MvcpgApplication
        val dao = app.database.compteRenduDao()
        val enAttente = dao.findEnAttenteDeSynchro()

        if (enAttente.isEmpty()) return Result.success()

        for (compteRendu in enAttente) {
            try {
                app.compteRenduRepository.tenterSynchronisation(compteRendu)
            } catch (e: IOException) {
                // Server unreachable: the report stays EN_ATTENTE_SYNCHRO.
            }
        }
        if (dao.findEnAttenteDeSynchro().isEmpty()) return Result.success()

        // Retry makes WorkManager run this again later under its backoff policy.
        return Result.retry()
    }
}
