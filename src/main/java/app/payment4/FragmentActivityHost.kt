package app.payment4

/** Something run on behalf of a hosting activity; [execute] does its work and returns when done. */
interface FragmentActivityHost {
    suspend fun execute()
}
