// Stand-in for the UI toolkit's mutator record (minified in the code), under the name the app's code
// names (the toolkit is a renderer and is not rebuilt): the job of a running task and what it works on.
package jobs

import kotlinx.coroutines.Job

class RunningTask(val job: Job, val value: Any?)
