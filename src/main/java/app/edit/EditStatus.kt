package app.edit

/** The status of an edit, as handed on to an [EditStatusListener]; its callers read no members. */
interface EditStatus

/** Told of each edit status. */
fun interface EditStatusListener {
    fun onEditStatus(status: EditStatus?)
}
