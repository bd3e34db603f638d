package gabon.mvcpg.digital.data.remote

/** Corps de POST /comptes-rendus. */
data class CompteRenduPayload(
    val activiteId: String,
    val dateActivite: String,
    val hommes: Int, val femmes: Int, val jeunes: Int, val enfants: Int,
    val nouveauxVisiteurs: Int, val conversions: Int, val demandesAccompagnement: Int,
    val baptemes: Int, val guerisonsDelivrances: Int, val temoignagesRecueillis: Int,
    val offrandesOrdinaires: Int?, val dimesRecues: Int?,
    val cotisationsSpeciales: Int?, val donsProjets: Int?,
    val synthese: String?, val dureeSaisieSecondes: Int?,
)
