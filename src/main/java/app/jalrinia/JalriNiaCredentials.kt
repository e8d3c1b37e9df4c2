/*
 * Holds the dataset ID, service URL and access key as one immutable value.
 */
package app.jalrinia

data class JalriNiaCredentials(
    val datasetID: String,
    val jalriNiaURL: String,
    val accessKey: String,
)
