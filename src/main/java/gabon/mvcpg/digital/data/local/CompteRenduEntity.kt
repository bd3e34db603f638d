package gabon.mvcpg.digital.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Compte rendu enregistre localement, sur le telephone, avec son horodatage
 * et son etat de synchronisation.
 */
@Entity(tableName = "comptes_rendus_locaux")
data class CompteRenduEntity(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),

    /** La reunion a laquelle ce compte rendu se rapporte. */
    val activiteId: String,

    // --- Presence detaillee ---
    val dateActivite: String,
    val hommes: Int,
    val femmes: Int,
    val jeunes: Int,
    val enfants: Int,

    // --- Resultats spirituels ---
    val nouveauxVisiteurs: Int,
    val conversions: Int,
    val demandesAccompagnement: Int,
    val baptemes: Int,
    val guerisonsDelivrances: Int,
    val temoignagesRecueillis: Int,

    // --- Offrandes & dimes ---
    val offrandesOrdinaires: Int = 0,
    val dimesRecues: Int = 0,
    val cotisationsSpeciales: Int = 0,
    val donsProjets: Int = 0,

    // --- Texte libre ---
    val synthese: String? = null,

    // --- Vestiges locaux -------------------------------------------------------
    /** Chemins des photos conservees sur le telephone. */
    val photosCheminsLocaux: String? = null,

    // --- Information differentielle --------------------------------------------
    /** Duree (en secondes) de la saisie de ce compte rendu. */
    val dureeSaisieSecondes: Int? = null,

    // --- Synchronisation -------------------------------------------------------
    /** Etat de la synchro ; "EN_ATTENTE_SYNCHRO" a la creation. */
    val statutSynchro: String = "EN_ATTENTE_SYNCHRO",

    val creeLeEpochMillis: Long = System.currentTimeMillis()
)
