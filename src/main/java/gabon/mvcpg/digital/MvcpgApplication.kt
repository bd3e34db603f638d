package gabon.mvcpg.digital

import android.app.Application
import gabon.mvcpg.digital.data.local.AppDatabase
import gabon.mvcpg.digital.data.remote.ApiService
import gabon.mvcpg.digital.data.repository.CompteRenduRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Point d'entrée de l'application Android : expose la base de données Room.
 */
class MvcpgApplication : Application() {
	/**
	 * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var database: AppDatabase
		private set

	/** Client de l'API, à l'adresse donnée par la ressource url_api. */
	lateinit var apiService: ApiService
		private set

	val compteRenduRepository by lazy { CompteRenduRepository(database.compteRenduDao(), apiService) }

	override fun onCreate() {
		super.onCreate()
		database = AppDatabase.getInstance(this)
		apiService = Retrofit.Builder()
			.baseUrl(getString(R.string.url_api))
			.addConverterFactory(GsonConverterFactory.create())
			.build()
			.create(ApiService::class.java)
	}
}
