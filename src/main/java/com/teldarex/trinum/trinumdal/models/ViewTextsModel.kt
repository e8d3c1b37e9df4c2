/*
 * Holds display texts and labels read from a JSON object. Nested objects are handed to the
 * TermsAndConditionsInfoModel, HyperlinkParamModel and PopupContentModel parsers, and plain texts
 * come through the string helper. parse fills a new instance or updates a given one in place.
 * Unlike UserModel, parse never sets id, so a new instance keeps the empty id.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

class ViewTextsModel: BaseModel {
    private var modelId: String = ""
    override var id: String
        get() = modelId
        set(value) { modelId = value }

    var checkoutErrorLabel: String? = null
    var checkoutTermsAndConditions: TermsAndConditionsInfoModel? = null
    var signUpTerms: TermsAndConditionsInfoModel? = null
    var ieLearnMoreLink: HyperlinkParamModel? = null
    var profileIEAddPhoneAlert: String? = null
    var profileIEVerifyPhoneAlert: String? = null
    var profileNonIEAddPhoneAlert: String? = null
    var profileNonIEVerifyPhoneAlert: String? = null
    var postRegisterPopup: List<PopupContentModel> = listOf()
    var postPurchasePopup: List<PopupContentModel> = listOf()

    companion object {
        fun parse (json: JSONObject, model: ViewTextsModel? = null): ViewTextsModel {
            val result: ViewTextsModel = model ?: ViewTextsModel()

            // The JSON key names do not match the field names: checkout_terms_label feeds
            // checkoutTermsAndConditions, and checkout_terms_validation_error feeds
            // checkoutErrorLabel.
            result.checkoutTermsAndConditions = json.obj("checkout_terms_label")?.let { TermsAndConditionsInfoModel.parse(it) }
            result.checkoutErrorLabel = json.string("checkout_terms_validation_error")
            // Popup content arrives as a JSON object rather than an array, and
            // PopupContentModel.parseList turns it into the list. A missing object gives an empty
            // list, so both popup fields are never null.
            result.postRegisterPopup = json.obj("post_register_popup")?.let { PopupContentModel.parseList(it) } ?: listOf()
            result.postPurchasePopup = json.obj("post_purchase_popup")?.let { PopupContentModel.parseList(it) } ?: listOf()
            result.signUpTerms = json.obj("sign_up_terms_label")?.let { TermsAndConditionsInfoModel.parse(it) }
            result.ieLearnMoreLink = json.obj("ie_learn_more_link")?.let { HyperlinkParamModel.parse(it) }
            result.profileIEAddPhoneAlert = json.string("profile_ie_add_phone_alert")
            result.profileIEVerifyPhoneAlert = json.string("profile_ie_verify_phone_alert")
            result.profileNonIEAddPhoneAlert = json.string("profile_non_ie_add_phone_alert")
            result.profileNonIEVerifyPhoneAlert = json.string("profile_non_ie_verify_phone_alert")

            return result
        }
    }
}
