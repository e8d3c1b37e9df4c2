/*
 * Dialog callback where onConfirm is required and onCancel defaults to doing nothing.
 */
package com.cytatro.cytatro.views.others

interface DialogListener {
    fun onConfirm()
    fun onCancel() {}
}
