/*
 * Connects the Room database to SQLite for its single report table. createOpenHelper wraps a
 * delegate that creates, drops and checks that table; its onOpen sets mDatabase and the
 * invalidation tracker before user callbacks run. createInvalidationTracker names the same table
 * so that observing queries rerun after writes. clearAllTables empties the table off the main
 * thread, and compteRenduDao builds one DAO on first use.
 */
package gabon.mvcpg.digital.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Room implementation of AppDatabase, which Room.databaseBuilder looks up by name: version 1 with
 * the single table comptes_rendus_locaux, whose columns are those that CompteRenduDao_Impl reads
 * and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile lets compteRenduDao read the field without the lock once it has been set.
  private volatile CompteRenduDao _compteRenduDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 becomes the version of the SQLite open helper, which creates or migrates the file
    // when its stored version differs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Any column change must be mirrored in the rows of onValidateSchema, or validation
        // rejects the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `comptes_rendus_locaux` (`id` TEXT NOT NULL, `activiteId` TEXT NOT NULL, `dateActivite` TEXT NOT NULL, `hommes` INTEGER NOT NULL, `femmes` INTEGER NOT NULL, `jeunes` INTEGER NOT NULL, `enfants` INTEGER NOT NULL, `nouveauxVisiteurs` INTEGER NOT NULL, `conversions` INTEGER NOT NULL, `demandesAccompagnement` INTEGER NOT NULL, `baptemes` INTEGER NOT NULL, `guerisonsDelivrances` INTEGER NOT NULL, `temoignagesRecueillis` INTEGER NOT NULL, `offrandesOrdinaires` INTEGER NOT NULL, `dimesRecues` INTEGER NOT NULL, `cotisationsSpeciales` INTEGER NOT NULL, `donsProjets` INTEGER NOT NULL, `synthese` TEXT, `photosCheminsLocaux` TEXT, `dureeSaisieSecondes` INTEGER, `statutSynchro` TEXT NOT NULL, `creeLeEpochMillis` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // On open, RoomOpenHelper reads this stored hash and checks it against the hashes passed
        // to it below; a mismatch stops the open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f1c3e0d9b1a4f7e8a2d5c6b3e9f0a17')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Callbacks hear of the destructive migration only after the table is dropped.
        db.execSQL("DROP TABLE IF EXISTS `comptes_rendus_locaux`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the tracker are set before user callbacks run, so a callback can already
        // use both.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Name, type, NOT NULL and primary-key position of each column, as the CREATE TABLE gives them.
        final String[][] _colonnes = {
            {"id", "TEXT", "1", "1"}, {"activiteId", "TEXT", "1", "0"}, {"dateActivite", "TEXT", "1", "0"},
            {"hommes", "INTEGER", "1", "0"}, {"femmes", "INTEGER", "1", "0"}, {"jeunes", "INTEGER", "1", "0"},
            {"enfants", "INTEGER", "1", "0"}, {"nouveauxVisiteurs", "INTEGER", "1", "0"},
            {"conversions", "INTEGER", "1", "0"}, {"demandesAccompagnement", "INTEGER", "1", "0"},
            {"baptemes", "INTEGER", "1", "0"}, {"guerisonsDelivrances", "INTEGER", "1", "0"},
            {"temoignagesRecueillis", "INTEGER", "1", "0"}, {"offrandesOrdinaires", "INTEGER", "1", "0"},
            {"dimesRecues", "INTEGER", "1", "0"}, {"cotisationsSpeciales", "INTEGER", "1", "0"},
            {"donsProjets", "INTEGER", "1", "0"}, {"synthese", "TEXT", "0", "0"},
            {"photosCheminsLocaux", "TEXT", "0", "0"}, {"dureeSaisieSecondes", "INTEGER", "0", "0"},
            {"statutSynchro", "TEXT", "1", "0"}, {"creeLeEpochMillis", "INTEGER", "1", "0"}};
        final HashMap<String, TableInfo.Column> _columnsComptesRendusLocaux = new HashMap<String, TableInfo.Column>(22);
        // Each row becomes a column with no default. For example, {"synthese", "TEXT", "0", "0"}
        // gives a nullable TEXT column outside the primary key, while id is the key's first
        // column.
        for (String[] _colonne : _colonnes) {
          _columnsComptesRendusLocaux.put(_colonne[0], new TableInfo.Column(_colonne[0], _colonne[1],
              _colonne[2].equals("1"), Integer.parseInt(_colonne[3]), null, TableInfo.CREATED_FROM_ENTITY));
        }
        // No foreign keys or indices are expected, so adding an index to the live table makes
        // validation fail.
        final TableInfo _infoComptesRendusLocaux = new TableInfo("comptes_rendus_locaux", _columnsComptesRendusLocaux,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingComptesRendusLocaux = TableInfo.read(db, "comptes_rendus_locaux");
        // On a mismatch the message prints both the expected and the found table, and
        // RoomOpenHelper then refuses the database.
        if (!_infoComptesRendusLocaux.equals(_existingComptesRendusLocaux)) {
          return new RoomOpenHelper.ValidationResult(false, "comptes_rendus_locaux(gabon.mvcpg.digital.data.local.CompteRenduEntity).\n"
                  + " Expected:\n" + _infoComptesRendusLocaux + "\n"
                  + " Found:\n" + _existingComptesRendusLocaux);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f1c3e0d9b1a4f7e8a2d5c6b3e9f0a17", "0b2e7a9d4c1f6e3a8d5b2c9f7e4a1d06");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only comptes_rendus_locaux is watched. A Flow query over it, like observerTous in
    // CompteRenduDaoTest, emits again after each committed write.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "comptes_rendus_locaux");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread, which is why the tests call clearAllTables on
    // Dispatchers.IO.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `comptes_rendus_locaux`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run even when the DELETE failed. VACUUM is skipped inside an
      // outer transaction, where SQLite refuses it.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public CompteRenduDao compteRenduDao() {
    // Double-checked locking: the first read skips the lock, and the second, inside the lock,
    // keeps two threads from building two DAOs.
    if (_compteRenduDao != null) {
      return _compteRenduDao;
    } else {
      synchronized (this) {
        if (_compteRenduDao == null) {
          _compteRenduDao = new CompteRenduDao_Impl(this);
        }
        return _compteRenduDao;
      }
    }
  }
}
