/*
 * Holds a user profile that the companion parse method fills from a JSON object, copying each key
 * into a nullable field through the string, int_ and boolean_ helpers. parse either creates a new
 * instance or overwrites fields on one passed in, so a caller can refresh an existing model in
 * place. Entries under ie-actions are handed to IEActionModel.parse. Nothing in parse sets
 * history, ie or paypalSingleClick, so they keep whatever value they already had.
 */
package com.teldarex.trinum.trinumdal.models

import helpers.iterateIndices
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.boolean_
import com.teldarex.trinum.trinumdal.utils.int_
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.withHTTPS
import org.json.JSONObject

/**
 * The id required by BaseModel is stored in the private modelId, which starts as an empty string
 * until a caller or parse sets it.
 */
open class UserModel: BaseModel {
    private var modelId: String = ""
    override var id: String
        get() = modelId
        set(value) { modelId = value }

    var avatar: String? = null
    var avatarMedium: String? = null
    var birthDate: String? = null
    var email: String? = null
    var fbToken: String? = null
    var fbUID: String? = null
    var firstName: String? = null
    var gender: String? = null
    var history: ArrayList<ReservationModel>? = null
    var ie: IECodeModel? = null
    var ieNumber: String? = null
    var lastName: String? = null
    var mothersLastName: String? = null
    var nipGenerated: Int? = null
    var receiveEmails: Int? = null
    var receiveSms: Int? = null
    var userId: String? = null
    var zipCode: String? = null
    var ieLevel: String? = null
    var phone: String? = null
    var phoneVerified: Boolean? = null
    var ieActions: List<IEActionModel>? = null
    var paypalSingleClick: Boolean = false

    companion object {
        /**
         * Every listed field is assigned on each call, so when a model is reused, the helper's
         * result for each key replaces the earlier value rather than being merged with it.
         */
        fun parse (json: JSONObject, model: UserModel? = null): UserModel {
            val result: UserModel = model ?: UserModel()
            // Only a freshly created model gets the id "1"; a passed-in model keeps its own id,
            // and the server's id key goes to userId instead.
            if (model == null) { result.id = "1" }
            // withHTTPS runs only when the key yields a non-null string, so an absent avatar stays
            // null.
            result.avatar = json.string("avatar")?.withHTTPS()
            result.avatarMedium = json.string("avatar_medium")?.withHTTPS()
            result.birthDate = json.string("birth_date")
            result.email = json.string("email")
            result.fbToken = json.string("fb_token")
            result.fbUID = json.string("fbuid")
            result.phone = json.string("mobile_number")
            result.phoneVerified = json.boolean_("phone_verified")
            result.firstName = json.string("first_name")
            result.lastName = json.string("last_name")
            result.mothersLastName = json.string("mothers_last_name")
            result.gender = json.string("gender")
            result.ieNumber = json.string("iecode")
            result.nipGenerated = json.int_("nip_generated")
            result.receiveEmails = json.int_("receive_emails")
            result.receiveSms = json.int_("receive_sms")
            result.userId = json.string("id")
            result.zipCode = json.string("zip_code")
            result.ieLevel = json.string("ie_level")
            // Entries that are not JSON objects are passed on as null
            result.ieActions = json.array("ie-actions")?.let { array -> array.iterateIndices(0).asSequence().map { IEActionModel.parse(array.get(it) as? JSONObject) }.toList() } ?: listOf()
            return result
        }
    }
}
