package app.jalrinia

import com.teldarex.trinum.trinumdal.TrinumDal

/** The signed-in user's token from the data layer's preferences; null or blank when signed out. */
fun TrinumDal.Companion.userToken(): String? = TrinumDal.getInstance().userPrefs.userToken
