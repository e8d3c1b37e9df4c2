package urls

import com.teldarex.trinum.trinumdal.TrinumDal

/**
 * Joins a config's schema, host, path and version into the base URL that PathBuilder appends its
 * paths to, so the result always ends with a slash. An empty path is left out: "https", "h", "",
 * "v1" give "https://h/v1/".
 */
object BaseUrlBuilder {

    fun buildTrinumUrl(config: TrinumDal.TrinumConfig): String = buildDefaultUrl(config)

    fun buildDefaultUrl(config: TrinumDal.BaseConfig): String {
        val parts = listOf(config.apiHost, config.apiPath, config.apiVersion)
                .map { it.trim('/') }
                .filter { it.isNotEmpty() }
        return "${config.apiSchema}://${parts.joinToString("/")}/"
    }
}
