/*
 * Turns a successful Stripe payment status into a registered user: parses user_info into a
 * UserModel, saves any access_token in userPrefs, then publishes the user to UserManager and this
 * response.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.TrinumDal
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.utils.objValue
import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

class RegisterStripePaymentStatusResponse : BaseStripePaymentStatusResponse() {

    var user: UserModel? = null

    override fun parseSuccessData(data: JSONObject) {
        // Parse json user
        val jsonUser = data.objValue("user_info")
        val user = UserModel.parse(jsonUser)

        // Extract access token
        data.string("access_token")?.let {
            // A missing access_token leaves the stored token unchanged.
            TrinumDal.getInstance().userPrefs.userToken = it
        }

        // Register user
        UserManager.instance.user = user
        this.user = user
    }
}
