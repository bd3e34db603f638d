/*
 * Stores and reads reports in the SQLite table comptes_rendus_locaux through Room, mapping each
 * CompteRenduEntity to 22 columns in one fixed order. The constructor builds three reusable
 * statements over the shared RoomDatabase: a full-row insert, a full-row update matched by id, and
 * an update of statutSynchro alone. The write methods and findEnAttenteDeSynchro pass a Callable
 * to CoroutinesRoom.execute, which runs it away from the caller and resumes the given Continuation
 * with the result or the thrown exception. observerTous instead returns a Flow that re-runs its
 * query whenever the table changes. Both readers repeat the same cursor-to-entity mapping, so a
 * column added to the entity has to be added to the insert, the update and both read paths.
 */
package gabon.mvcpg.digital.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CompteRenduDao_Impl implements CompteRenduDao {
  // The one database every adapter and statement below is bound to; all transactions opened by the
  // methods run on it.
  private final RoomDatabase __db;

  // Used only by inserer; it keeps one prepared INSERT and rebinds it for each entity rather than
  // building new SQL per call.
  private final EntityInsertionAdapter<CompteRenduEntity> __insertionAdapterOfCompteRenduEntity;

  // Used only by mettreAJour to rewrite every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<CompteRenduEntity> __updateAdapterOfCompteRenduEntity;

  // Used only by mettreAJourStatutSynchro; each use must acquire it and later release it so the
  // prepared statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfMettreAJourStatutSynchro;

  // Only creates the three statement holders; each createQuery below supplies the SQL that its
  // holder prepares and binds.
  public CompteRenduDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompteRenduEntity = new EntityInsertionAdapter<CompteRenduEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that when the new row breaks a uniqueness constraint, SQLite deletes
        // the clashing row and stores the new one instead of failing. The 22 placeholders follow
        // the column list, so the bind indices below must keep exactly this order.
        return "INSERT OR REPLACE INTO `comptes_rendus_locaux` (`id`,`activiteId`,`dateActivite`,`hommes`,`femmes`,`jeunes`,`enfants`,`nouveauxVisiteurs`,`conversions`,`demandesAccompagnement`,`baptemes`,`guerisonsDelivrances`,`temoignagesRecueillis`,`offrandesOrdinaires`,`dimesRecues`,`cotisationsSpeciales`,`donsProjets`,`synthese`,`photosCheminsLocaux`,`dureeSaisieSecondes`,`statutSynchro`,`creeLeEpochMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder n receives the nth column of the list above; inserting or removing one bind
      // shifts every later column into the wrong slot without any error being raised.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CompteRenduEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getActiviteId());
        statement.bindString(3, entity.getDateActivite());
        statement.bindLong(4, entity.getHommes());
        statement.bindLong(5, entity.getFemmes());
        statement.bindLong(6, entity.getJeunes());
        statement.bindLong(7, entity.getEnfants());
        statement.bindLong(8, entity.getNouveauxVisiteurs());
        statement.bindLong(9, entity.getConversions());
        statement.bindLong(10, entity.getDemandesAccompagnement());
        statement.bindLong(11, entity.getBaptemes());
        statement.bindLong(12, entity.getGuerisonsDelivrances());
        statement.bindLong(13, entity.getTemoignagesRecueillis());
        statement.bindLong(14, entity.getOffrandesOrdinaires());
        statement.bindLong(15, entity.getDimesRecues());
        statement.bindLong(16, entity.getCotisationsSpeciales());
        statement.bindLong(17, entity.getDonsProjets());
        // bindString does not accept null, so an absent synthese is written as SQL NULL
        // explicitly; photosCheminsLocaux below follows the same rule.
        if (entity.getSynthese() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSynthese());
        }
        if (entity.getPhotosCheminsLocaux() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPhotosCheminsLocaux());
        }
        // dureeSaisieSecondes is a boxed Integer; unboxing it into bindLong without this check
        // would throw a NullPointerException when it is absent.
        if (entity.getDureeSaisieSecondes() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getDureeSaisieSecondes());
        }
        // statutSynchro and creeLeEpochMillis are bound without a null check, so they are expected
        // to be set on every entity.
        statement.bindString(21, entity.getStatutSynchro());
        statement.bindLong(22, entity.getCreeLeEpochMillis());
      }
    };
    this.__updateAdapterOfCompteRenduEntity = new EntityDeletionOrUpdateAdapter<CompteRenduEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 22 set every column, id included, and placeholder 23 is the id used in
        // WHERE. If no stored row has that id, nothing is written and no error is raised. OR ABORT
        // makes a constraint violation fail this statement with an exception.
        return "UPDATE OR ABORT `comptes_rendus_locaux` SET `id` = ?,`activiteId` = ?,`dateActivite` = ?,`hommes` = ?,`femmes` = ?,`jeunes` = ?,`enfants` = ?,`nouveauxVisiteurs` = ?,`conversions` = ?,`demandesAccompagnement` = ?,`baptemes` = ?,`guerisonsDelivrances` = ?,`temoignagesRecueillis` = ?,`offrandesOrdinaires` = ?,`dimesRecues` = ?,`cotisationsSpeciales` = ?,`donsProjets` = ?,`synthese` = ?,`photosCheminsLocaux` = ?,`dureeSaisieSecondes` = ?,`statutSynchro` = ?,`creeLeEpochMillis` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CompteRenduEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getActiviteId());
        statement.bindString(3, entity.getDateActivite());
        statement.bindLong(4, entity.getHommes());
        statement.bindLong(5, entity.getFemmes());
        statement.bindLong(6, entity.getJeunes());
        statement.bindLong(7, entity.getEnfants());
        statement.bindLong(8, entity.getNouveauxVisiteurs());
        statement.bindLong(9, entity.getConversions());
        statement.bindLong(10, entity.getDemandesAccompagnement());
        statement.bindLong(11, entity.getBaptemes());
        statement.bindLong(12, entity.getGuerisonsDelivrances());
        statement.bindLong(13, entity.getTemoignagesRecueillis());
        statement.bindLong(14, entity.getOffrandesOrdinaires());
        statement.bindLong(15, entity.getDimesRecues());
        statement.bindLong(16, entity.getCotisationsSpeciales());
        statement.bindLong(17, entity.getDonsProjets());
        if (entity.getSynthese() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSynthese());
        }
        if (entity.getPhotosCheminsLocaux() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPhotosCheminsLocaux());
        }
        if (entity.getDureeSaisieSecondes() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getDureeSaisieSecondes());
        }
        statement.bindString(21, entity.getStatutSynchro());
        statement.bindLong(22, entity.getCreeLeEpochMillis());
        // Binding the same id at 1 and at 23 means the matched row keeps its id while all other
        // columns take the entity's values.
        statement.bindString(23, entity.getId());
      }
    };
    this.__preparedStmtOfMettreAJourStatutSynchro = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The status comes first and the id second in this SQL, the reverse of the method's (id,
        // statut) parameter order, so the binding in mettreAJourStatutSynchro has to swap them.
        final String _query = "UPDATE comptes_rendus_locaux SET statutSynchro = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // The true flag tells CoroutinesRoom the work is transactional; the Callable's Unit result
  // completes $completion.
  @Override
  public Object inserer(final CompteRenduEntity compteRendu,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the insert back, so no partial row stays behind.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCompteRenduEntity.insert(compteRendu);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Replaces every column of the row whose id equals compteRendu's id; when no row matches, the
  // call still completes normally and the table is left unchanged.
  @Override
  public Object mettreAJour(final CompteRenduEntity compteRendu,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCompteRenduEntity.handle(compteRendu);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Changes only statutSynchro and leaves counts, amounts and text untouched. For example,
  // mettreAJourStatutSynchro("r1", "S") binds "S" to placeholder 1 and "r1" to placeholder 2, so
  // the SQL becomes SET statutSynchro = 'S' WHERE id = 'r1'.
  @Override
  public Object mettreAJourStatutSynchro(final String id, final String statut,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared prepared statement, or a fresh one if it is already in use;
        // it is bound before the transaction opens.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMettreAJourStatutSynchro.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, statut);
        _argIndex = 2;
        _stmt.bindString(_argIndex, id);
        // This outer try exists so release runs even when beginning the transaction or executing
        // the update throws; otherwise the shared statement would stay checked out.
        try {
          __db.beginTransaction();
          try {
            // The number of changed rows is discarded, so an unknown id changes zero rows and
            // gives no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMettreAJourStatutSynchro.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns, once, the reports whose status is the literal 'EN_ATTENTE_SYNCHRO'; the false flag
  // means the read is not wrapped in a transaction.
  @Override
  public Object findEnAttenteDeSynchro(
      final Continuation<? super List<CompteRenduEntity>> $completion) {
    // Ascending creeLeEpochMillis puts the oldest first: rows created at 1000 and 2000 come back
    // as [1000, 2000]. Any other status value is excluded.
    final String _sql = "SELECT * FROM comptes_rendus_locaux WHERE statutSynchro = 'EN_ATTENTE_SYNCHRO' ORDER BY creeLeEpochMillis ASC";
    // The 0 is the number of bound arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the awaiting coroutine signal the running query to stop.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CompteRenduEntity>>() {
      @Override
      @NonNull
      public List<CompteRenduEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once, before the loop, so the order SELECT * returns them in
          // does not matter; a missing column makes getColumnIndexOrThrow throw instead of reading
          // the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfActiviteId = CursorUtil.getColumnIndexOrThrow(_cursor, "activiteId");
          final int _cursorIndexOfDateActivite = CursorUtil.getColumnIndexOrThrow(_cursor, "dateActivite");
          final int _cursorIndexOfHommes = CursorUtil.getColumnIndexOrThrow(_cursor, "hommes");
          final int _cursorIndexOfFemmes = CursorUtil.getColumnIndexOrThrow(_cursor, "femmes");
          final int _cursorIndexOfJeunes = CursorUtil.getColumnIndexOrThrow(_cursor, "jeunes");
          final int _cursorIndexOfEnfants = CursorUtil.getColumnIndexOrThrow(_cursor, "enfants");
          final int _cursorIndexOfNouveauxVisiteurs = CursorUtil.getColumnIndexOrThrow(_cursor, "nouveauxVisiteurs");
          final int _cursorIndexOfConversions = CursorUtil.getColumnIndexOrThrow(_cursor, "conversions");
          final int _cursorIndexOfDemandesAccompagnement = CursorUtil.getColumnIndexOrThrow(_cursor, "demandesAccompagnement");
          final int _cursorIndexOfBaptemes = CursorUtil.getColumnIndexOrThrow(_cursor, "baptemes");
          final int _cursorIndexOfGuerisonsDelivrances = CursorUtil.getColumnIndexOrThrow(_cursor, "guerisonsDelivrances");
          final int _cursorIndexOfTemoignagesRecueillis = CursorUtil.getColumnIndexOrThrow(_cursor, "temoignagesRecueillis");
          final int _cursorIndexOfOffrandesOrdinaires = CursorUtil.getColumnIndexOrThrow(_cursor, "offrandesOrdinaires");
          final int _cursorIndexOfDimesRecues = CursorUtil.getColumnIndexOrThrow(_cursor, "dimesRecues");
          final int _cursorIndexOfCotisationsSpeciales = CursorUtil.getColumnIndexOrThrow(_cursor, "cotisationsSpeciales");
          final int _cursorIndexOfDonsProjets = CursorUtil.getColumnIndexOrThrow(_cursor, "donsProjets");
          final int _cursorIndexOfSynthese = CursorUtil.getColumnIndexOrThrow(_cursor, "synthese");
          final int _cursorIndexOfPhotosCheminsLocaux = CursorUtil.getColumnIndexOrThrow(_cursor, "photosCheminsLocaux");
          final int _cursorIndexOfDureeSaisieSecondes = CursorUtil.getColumnIndexOrThrow(_cursor, "dureeSaisieSecondes");
          final int _cursorIndexOfStatutSynchro = CursorUtil.getColumnIndexOrThrow(_cursor, "statutSynchro");
          final int _cursorIndexOfCreeLeEpochMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "creeLeEpochMillis");
          // Sized to the row count up front; when no row matches, the loop never runs and an empty
          // list, not null, is returned.
          final List<CompteRenduEntity> _result = new ArrayList<CompteRenduEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CompteRenduEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpActiviteId;
            _tmpActiviteId = _cursor.getString(_cursorIndexOfActiviteId);
            final String _tmpDateActivite;
            _tmpDateActivite = _cursor.getString(_cursorIndexOfDateActivite);
            final int _tmpHommes;
            // Counts and amounts are read as int; a value stored beyond the int range would not
            // come back intact.
            _tmpHommes = _cursor.getInt(_cursorIndexOfHommes);
            final int _tmpFemmes;
            _tmpFemmes = _cursor.getInt(_cursorIndexOfFemmes);
            final int _tmpJeunes;
            _tmpJeunes = _cursor.getInt(_cursorIndexOfJeunes);
            final int _tmpEnfants;
            _tmpEnfants = _cursor.getInt(_cursorIndexOfEnfants);
            final int _tmpNouveauxVisiteurs;
            _tmpNouveauxVisiteurs = _cursor.getInt(_cursorIndexOfNouveauxVisiteurs);
            final int _tmpConversions;
            _tmpConversions = _cursor.getInt(_cursorIndexOfConversions);
            final int _tmpDemandesAccompagnement;
            _tmpDemandesAccompagnement = _cursor.getInt(_cursorIndexOfDemandesAccompagnement);
            final int _tmpBaptemes;
            _tmpBaptemes = _cursor.getInt(_cursorIndexOfBaptemes);
            final int _tmpGuerisonsDelivrances;
            _tmpGuerisonsDelivrances = _cursor.getInt(_cursorIndexOfGuerisonsDelivrances);
            final int _tmpTemoignagesRecueillis;
            _tmpTemoignagesRecueillis = _cursor.getInt(_cursorIndexOfTemoignagesRecueillis);
            final int _tmpOffrandesOrdinaires;
            _tmpOffrandesOrdinaires = _cursor.getInt(_cursorIndexOfOffrandesOrdinaires);
            final int _tmpDimesRecues;
            _tmpDimesRecues = _cursor.getInt(_cursorIndexOfDimesRecues);
            final int _tmpCotisationsSpeciales;
            _tmpCotisationsSpeciales = _cursor.getInt(_cursorIndexOfCotisationsSpeciales);
            final int _tmpDonsProjets;
            _tmpDonsProjets = _cursor.getInt(_cursorIndexOfDonsProjets);
            final String _tmpSynthese;
            // A NULL column is kept as null instead of being read as a string, so an entity
            // written with no synthese reads back the same.
            if (_cursor.isNull(_cursorIndexOfSynthese)) {
              _tmpSynthese = null;
            } else {
              _tmpSynthese = _cursor.getString(_cursorIndexOfSynthese);
            }
            final String _tmpPhotosCheminsLocaux;
            if (_cursor.isNull(_cursorIndexOfPhotosCheminsLocaux)) {
              _tmpPhotosCheminsLocaux = null;
            } else {
              _tmpPhotosCheminsLocaux = _cursor.getString(_cursorIndexOfPhotosCheminsLocaux);
            }
            final Integer _tmpDureeSaisieSecondes;
            // Checked with isNull first because getInt cannot represent NULL; without the check an
            // absent duration would come back as a number.
            if (_cursor.isNull(_cursorIndexOfDureeSaisieSecondes)) {
              _tmpDureeSaisieSecondes = null;
            } else {
              _tmpDureeSaisieSecondes = _cursor.getInt(_cursorIndexOfDureeSaisieSecondes);
            }
            final String _tmpStatutSynchro;
            _tmpStatutSynchro = _cursor.getString(_cursorIndexOfStatutSynchro);
            final long _tmpCreeLeEpochMillis;
            _tmpCreeLeEpochMillis = _cursor.getLong(_cursorIndexOfCreeLeEpochMillis);
            // Arguments must follow the entity constructor's parameter order, which here is the
            // same as the column order of the insert.
            _item = new CompteRenduEntity(_tmpId,_tmpActiviteId,_tmpDateActivite,_tmpHommes,_tmpFemmes,_tmpJeunes,_tmpEnfants,_tmpNouveauxVisiteurs,_tmpConversions,_tmpDemandesAccompagnement,_tmpBaptemes,_tmpGuerisonsDelivrances,_tmpTemoignagesRecueillis,_tmpOffrandesOrdinaires,_tmpDimesRecues,_tmpCotisationsSpeciales,_tmpDonsProjets,_tmpSynthese,_tmpPhotosCheminsLocaux,_tmpDureeSaisieSecondes,_tmpStatutSynchro,_tmpCreeLeEpochMillis);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the one-shot statement released in finally, so an exception
          // while mapping still frees both.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The Flow emits a new list on collection and again each time Room reports comptes_rendus_locaux
  // as changed, which is why the table name is passed; the insert and both updates above all write
  // to that table.
  @Override
  public Flow<List<CompteRenduEntity>> observerTous() {
    // Descending order shows the newest first: rows created at 1000 and 2000 come back as [2000,
    // 1000], the reverse of findEnAttenteDeSynchro.
    final String _sql = "SELECT * FROM comptes_rendus_locaux ORDER BY creeLeEpochMillis DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means each re-run of the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"comptes_rendus_locaux"}, new Callable<List<CompteRenduEntity>>() {
      @Override
      @NonNull
      public List<CompteRenduEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfActiviteId = CursorUtil.getColumnIndexOrThrow(_cursor, "activiteId");
          final int _cursorIndexOfDateActivite = CursorUtil.getColumnIndexOrThrow(_cursor, "dateActivite");
          final int _cursorIndexOfHommes = CursorUtil.getColumnIndexOrThrow(_cursor, "hommes");
          final int _cursorIndexOfFemmes = CursorUtil.getColumnIndexOrThrow(_cursor, "femmes");
          final int _cursorIndexOfJeunes = CursorUtil.getColumnIndexOrThrow(_cursor, "jeunes");
          final int _cursorIndexOfEnfants = CursorUtil.getColumnIndexOrThrow(_cursor, "enfants");
          final int _cursorIndexOfNouveauxVisiteurs = CursorUtil.getColumnIndexOrThrow(_cursor, "nouveauxVisiteurs");
          final int _cursorIndexOfConversions = CursorUtil.getColumnIndexOrThrow(_cursor, "conversions");
          final int _cursorIndexOfDemandesAccompagnement = CursorUtil.getColumnIndexOrThrow(_cursor, "demandesAccompagnement");
          final int _cursorIndexOfBaptemes = CursorUtil.getColumnIndexOrThrow(_cursor, "baptemes");
          final int _cursorIndexOfGuerisonsDelivrances = CursorUtil.getColumnIndexOrThrow(_cursor, "guerisonsDelivrances");
          final int _cursorIndexOfTemoignagesRecueillis = CursorUtil.getColumnIndexOrThrow(_cursor, "temoignagesRecueillis");
          final int _cursorIndexOfOffrandesOrdinaires = CursorUtil.getColumnIndexOrThrow(_cursor, "offrandesOrdinaires");
          final int _cursorIndexOfDimesRecues = CursorUtil.getColumnIndexOrThrow(_cursor, "dimesRecues");
          final int _cursorIndexOfCotisationsSpeciales = CursorUtil.getColumnIndexOrThrow(_cursor, "cotisationsSpeciales");
          final int _cursorIndexOfDonsProjets = CursorUtil.getColumnIndexOrThrow(_cursor, "donsProjets");
          final int _cursorIndexOfSynthese = CursorUtil.getColumnIndexOrThrow(_cursor, "synthese");
          final int _cursorIndexOfPhotosCheminsLocaux = CursorUtil.getColumnIndexOrThrow(_cursor, "photosCheminsLocaux");
          final int _cursorIndexOfDureeSaisieSecondes = CursorUtil.getColumnIndexOrThrow(_cursor, "dureeSaisieSecondes");
          final int _cursorIndexOfStatutSynchro = CursorUtil.getColumnIndexOrThrow(_cursor, "statutSynchro");
          final int _cursorIndexOfCreeLeEpochMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "creeLeEpochMillis");
          final List<CompteRenduEntity> _result = new ArrayList<CompteRenduEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CompteRenduEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpActiviteId;
            _tmpActiviteId = _cursor.getString(_cursorIndexOfActiviteId);
            final String _tmpDateActivite;
            _tmpDateActivite = _cursor.getString(_cursorIndexOfDateActivite);
            final int _tmpHommes;
            _tmpHommes = _cursor.getInt(_cursorIndexOfHommes);
            final int _tmpFemmes;
            _tmpFemmes = _cursor.getInt(_cursorIndexOfFemmes);
            final int _tmpJeunes;
            _tmpJeunes = _cursor.getInt(_cursorIndexOfJeunes);
            final int _tmpEnfants;
            _tmpEnfants = _cursor.getInt(_cursorIndexOfEnfants);
            final int _tmpNouveauxVisiteurs;
            _tmpNouveauxVisiteurs = _cursor.getInt(_cursorIndexOfNouveauxVisiteurs);
            final int _tmpConversions;
            _tmpConversions = _cursor.getInt(_cursorIndexOfConversions);
            final int _tmpDemandesAccompagnement;
            _tmpDemandesAccompagnement = _cursor.getInt(_cursorIndexOfDemandesAccompagnement);
            final int _tmpBaptemes;
            _tmpBaptemes = _cursor.getInt(_cursorIndexOfBaptemes);
            final int _tmpGuerisonsDelivrances;
            _tmpGuerisonsDelivrances = _cursor.getInt(_cursorIndexOfGuerisonsDelivrances);
            final int _tmpTemoignagesRecueillis;
            _tmpTemoignagesRecueillis = _cursor.getInt(_cursorIndexOfTemoignagesRecueillis);
            final int _tmpOffrandesOrdinaires;
            _tmpOffrandesOrdinaires = _cursor.getInt(_cursorIndexOfOffrandesOrdinaires);
            final int _tmpDimesRecues;
            _tmpDimesRecues = _cursor.getInt(_cursorIndexOfDimesRecues);
            final int _tmpCotisationsSpeciales;
            _tmpCotisationsSpeciales = _cursor.getInt(_cursorIndexOfCotisationsSpeciales);
            final int _tmpDonsProjets;
            _tmpDonsProjets = _cursor.getInt(_cursorIndexOfDonsProjets);
            final String _tmpSynthese;
            if (_cursor.isNull(_cursorIndexOfSynthese)) {
              _tmpSynthese = null;
            } else {
              _tmpSynthese = _cursor.getString(_cursorIndexOfSynthese);
            }
            final String _tmpPhotosCheminsLocaux;
            if (_cursor.isNull(_cursorIndexOfPhotosCheminsLocaux)) {
              _tmpPhotosCheminsLocaux = null;
            } else {
              _tmpPhotosCheminsLocaux = _cursor.getString(_cursorIndexOfPhotosCheminsLocaux);
            }
            final Integer _tmpDureeSaisieSecondes;
            if (_cursor.isNull(_cursorIndexOfDureeSaisieSecondes)) {
              _tmpDureeSaisieSecondes = null;
            } else {
              _tmpDureeSaisieSecondes = _cursor.getInt(_cursorIndexOfDureeSaisieSecondes);
            }
            final String _tmpStatutSynchro;
            _tmpStatutSynchro = _cursor.getString(_cursorIndexOfStatutSynchro);
            final long _tmpCreeLeEpochMillis;
            _tmpCreeLeEpochMillis = _cursor.getLong(_cursorIndexOfCreeLeEpochMillis);
            _item = new CompteRenduEntity(_tmpId,_tmpActiviteId,_tmpDateActivite,_tmpHommes,_tmpFemmes,_tmpJeunes,_tmpEnfants,_tmpNouveauxVisiteurs,_tmpConversions,_tmpDemandesAccompagnement,_tmpBaptemes,_tmpGuerisonsDelivrances,_tmpTemoignagesRecueillis,_tmpOffrandesOrdinaires,_tmpDimesRecues,_tmpCotisationsSpeciales,_tmpDonsProjets,_tmpSynthese,_tmpPhotosCheminsLocaux,_tmpDureeSaisieSecondes,_tmpStatutSynchro,_tmpCreeLeEpochMillis);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement is kept because the same Callable
          // re-runs the query on every table change.
          _cursor.close();
        }
      }

      // Releases the statement once the Callable itself is finalized, which is the point at which
      // no further re-runs can use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every column maps directly to String, int, long or Integer, so no type converter
  // is involved in binding or reading.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
