/*
 * A serializable record of a version's id, name, types and sessionOfDate; serializing it also
 * needs those element values to be serializable at runtime.
 */
package app.viewmodel2

import java.io.Serializable

data class VersionDatasourceItem(
    val id: String,
    val versionName: String,
    val types: List<Any?>,
    val sessionOfDate: Any
): Any(), Serializable {
    override fun toString(): String {
        return "ItemVersionDatasource(id=" + id + ", versionName=" + versionName + ", types=" + types + ", sessionOfDate=" + sessionOfDate + ")"
    }
}
