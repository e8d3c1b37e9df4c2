/*
 * Declares the settings screen, whose view reports whether notifications are enabled, shows the
 * language option and notification settings, and opens a logout dialog.
 */
package com.cytatro.cytatro.contracts

import account.NotificationSettings

import com.cytatro.cytatro.contracts.base.BaseContract

import language.LanguageOption

interface SettingsContract {

    interface View : BaseContract.View {
        fun hideSettings()
        fun isNotificationsEnabled(): Boolean
        fun showLanguage(languageOption: LanguageOption)
        fun showNotificationSettings(it: NotificationSettings?)
        fun showLogoutDialog()
    }

    interface Presenter : BaseContract.Presenter<View>
}
