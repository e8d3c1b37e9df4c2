/*
 * An immutable action record with a type, URL, title and subtitle; its toString prints under the
 * label IEActionViewModel.
 */
package app.viewmodel2

data class IEAction(
    val type: IEActionType,
    val url: String,
    val title: String,
    val subtitle: String
): Any() {
    override fun toString(): String {
        return "IEActionViewModel(type=$type, url=$url, title=$title, subtitle=$subtitle)"
    }
}
