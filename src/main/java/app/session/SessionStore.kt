package app.session

import android.content.Context
import app.cinema.model.AccountItem

/** Holds the account of the signed-in session; saving null ends it. */
object SessionStore {
    @JvmStatic
    var account: AccountItem? = null
        private set

    @JvmStatic
    fun saveAccount(context: Context?, account: AccountItem?) {
        this.account = account
    }

    @JvmStatic
    fun startSession(context: Context, account: AccountItem) = saveAccount(context, account)
}
