// Stand-in for an SDK's local data store (minified in the code; not rebuilt), under the name the
// app's code hands to its repository.
package storage

interface DataStore
