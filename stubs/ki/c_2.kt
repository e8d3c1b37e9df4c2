// Stand-in for the Firebase installations service under the minified name the checkout code names
// (Firebase's installations service is not served and is not rebuilt). d asks for this install's id;
// with no such service on this machine the task fails, and callers go on without the id.
package ki

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class c_2 {
    /** The installation id, as a task; it always fails here. */
    fun d(): Task<String> = Tasks.forException(IllegalStateException("No installations service on this machine"))
}
