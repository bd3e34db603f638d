package gabon.mvcpg.digital.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Surface d'API consommée par l'application :
 * GET /programmes/activites ; POST /comptes-rendus.
 */
interface ApiService {

    /**
     * Elements are untyped, so callers must interpret each item themselves.
     */
    @GET("programmes/activites")
    suspend fun listerActivites(): Response<List<Any>>

    /**
     * Returns Response rather than throwing on non-2xx status; callers must check isSuccessful.
     */
    @POST("comptes-rendus")
    suspend fun soumettreCompteRendu(@Body corps: CompteRenduPayload): Response<Unit>
}
