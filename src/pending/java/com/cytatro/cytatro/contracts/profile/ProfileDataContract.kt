/*
 * For the profile screen, the view shows profile info, name parts, address, purchases and loading
 * or error states, and opens dialogs and change flows for password, email, phone and photo.
 */
package com.cytatro.cytatro.contracts.profile

import c9.ProfileScreenState
import com.cytatro.cytatro.contracts.base.BaseContract
import com.cytatro.cytatro.contracts.tutorial.TutorialsContract
import com.cytatro.cytatro.navigation.Destination
import d9.AddressData
import n8.ProfileInfo

interface ProfileDataContract {
    /**
     * Also implements TutorialsContract.View, so every profile view must resolve tutorial views by
     * type and show a tutorial hint.
     */
    interface View : BaseContract.View, TutorialsContract.View {
        fun showProfileTab(selection: ProfileScreenState)
        /**
         * Nullable: a null result means the view has no pending destination to navigate to.
         */
        fun getNextDestination(): Destination?
        fun showProfileInfo(profileInfo: ProfileInfo)
        fun showEmptyProfile()
        fun showName(name: String)
        fun showSurname(surname: String)
        fun showConfirmLogout()
        fun restart()
        fun showProfileLoading()
        fun showAddress(address: AddressData)
        fun dismissDialog()
        fun onProfileUpdated()
        fun refreshProfile()
        /**
         * Receives the saved AddressData, which may differ from what showAddress displayed
         * earlier.
         */
        fun showAddressSaved(addressData: AddressData)
        fun showAddressForm()
        fun showProfileError()
        fun openPhotoPicker()
        fun showPhotoOptions()
        fun showPasswordChange()
        fun showEmailChange()
        fun showPhoneChange()
        fun showPurchases(purchases: List<Purchase>)
    }
    /**
     * Adds TutorialsContract.Presenter alongside the profile Presenter.
     */
    interface Presenter : BaseContract.Presenter<View>, TutorialsContract.Presenter
}
