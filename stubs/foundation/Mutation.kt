// Stand-in for Compose foundation's running mutation, under the name the app's code imports (Compose
// foundation is not on the class path): the job a newer mutation cancels.
package foundation

import kotlinx.coroutines.Job

class Mutation(@JvmField val job: Job)
