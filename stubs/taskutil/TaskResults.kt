// Stand-in for a Play services client class (minified in the code), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package taskutil

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource

object TaskResults {
    /** A successful status gives the result; any other fails the task with the status. */
    @JvmStatic
    fun setResultOrFailure(status: Status, result: Any?, source: TaskCompletionSource<Any?>) {
        if (status.isSuccess) {
            source.setResult(result)
        } else {
            source.setException(ApiException(status))
        }
    }
}
