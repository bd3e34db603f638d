/*
 * Room database with a single entity table, opened through a process-wide singleton that hands out
 * the compte rendu DAO.
 */
package gabon.mvcpg.digital.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Base de données locale de l'application Android (Room).
 */
@Database(
	entities = [CompteRenduEntity::class],
	version = 1,
	exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
	abstract fun compteRenduDao(): CompteRenduDao

	companion object {
		@Volatile
		private var instance: AppDatabase? = null

		fun getInstance(context: Context): AppDatabase {
			// The volatile read skips the lock once the database exists, and the second check
			// inside synchronized stops two threads from building two instances.
			return instance ?: synchronized(this) {
				instance ?: Room.databaseBuilder(
					context.applicationContext,
					AppDatabase::class.java,
					"mvcpg-digital.db"
				).build().also { instance = it }
			}
		}
	}
}
