// Stand-in for an SDK's data repository (minified in the code; not rebuilt), under the name the
// app's code builds: its four stores, the mappers in and out, and the scheduler its work runs on.
package data

import scheduling.TaskScheduler
import storage.DataStore

class DataRepository(
    @JvmField val primary: DataStore,
    @JvmField val secondary: DataStore,
    @JvmField val tertiary: DataStore,
    @JvmField val quaternary: DataStore,
    @JvmField val inputMapper: DataMapper,
    @JvmField val outputMapper: DataMapper,
    @JvmField val scheduler: TaskScheduler
)
