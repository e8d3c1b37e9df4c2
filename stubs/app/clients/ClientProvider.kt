package app.clients

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Stand-in for the app store's in-app review service (a store service, not rebuilt): getClient
 * hands out a review client whose request completes at once with a review ticket, and launching
 * the review flow completes at once without showing anything, as the store does when it declines.
 */
object ClientProvider {
    /** How many review flows have been launched, as the store would count them. */
    var reviewsLaunched = 0

    @JvmStatic
    fun getClient(activity: Activity): ReviewClient = ReviewClient(activity)
}

/** The review request that a completed [ReviewClient.execute] carries. */
class ReviewTicket internal constructor(@JvmField val packageName: String)

class ReviewClient internal constructor(private val activity: Activity) {
    /** Asks for a review ticket for this app. */
    fun execute(): Task<ReviewTicket> = Tasks.forResult(ReviewTicket(activity.packageName))

    /** Runs the review flow for [ticket]; the stand-in counts it, shows nothing and completes. */
    fun launch(activity: Activity, ticket: ReviewTicket): Task<Void?> {
        ClientProvider.reviewsLaunched++
        return Tasks.forResult(null)
    }
}
