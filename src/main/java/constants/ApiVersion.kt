/*
 * joinedCodes lists beta codes then the version, joined by semicolons: codes {a} give "a;VERSION",
 * and no codes give VERSION alone.
 */
package constants

data class ApiVersion(val version: String, val betaCodes: Set<String>) {
    fun joinedCodes(): String {
        return betaCodes.map { it }.plus(listOf(version)).joinToString(";")
    }

    companion object {
        const val VERSION = "2020-03-02"
        val DEFAULT: ApiVersion = ApiVersion(VERSION, setOf<String>())
    }
}
