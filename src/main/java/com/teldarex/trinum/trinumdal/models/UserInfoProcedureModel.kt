/*
 * Maps a user profile JSON object to UserInfoProcedureModel, substituting empty strings for
 * missing text fields so only cinemaId can be null.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.int_
import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

class UserInfoProcedureModel(
    val name: String,
    val fLastName: String,
    val mLastName: String,
    val phone: String,
    val birthDate: String,
    val gender: String,
    val cinemaId: Int?
) {

    companion object {
        fun mapFrom(json: JSONObject): UserInfoProcedureModel {
            // JSON keys differ from property names; for example "first_name" fills name and
            // "f_last_name" fills fLastName. cinemaId stays null when int_ yields no value.
            return UserInfoProcedureModel(
                name = json.string("first_name") ?: "",
                fLastName = json.string("f_last_name") ?: "",
                mLastName = json.string("m_last_name") ?: "",
                phone = json.string("phone") ?: "",
                birthDate = json.string("birth_date") ?: "",
                gender = json.string("gender") ?: "",
                cinemaId = json.int_("cinema_id")
            )
        }
    }
}
