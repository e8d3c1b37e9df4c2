package firebase.installation

/**
 * Firebase installation id together with its auth token.
 */
data class FirebaseInstallationId(val fid: String?, val authToken: String?)
