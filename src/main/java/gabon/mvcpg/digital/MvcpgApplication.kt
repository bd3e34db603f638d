package gabon.mvcpg.digital

import android.app.Application
import gabon.mvcpg.digital.data.local.AppDatabase

/**
 * Point d'entrée de l'application Android : expose la base de données Room.
 */
class MvcpgApplication : Application() {
	/**
	 * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var database: AppDatabase
		private set

	override fun onCreate() {
		super.onCreate()
		database = AppDatabase.getInstance(this)
	}
}
