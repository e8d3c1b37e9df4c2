package app.models

/**
 * Keys of the app's stored preferences; each is stored under its own name.
 */
enum class PreferenceKey {
    PREF_CINEMA_ID,
    PREF_CINEMA_NAME,
    PREF_TIME_LIMIT_NOW,
    FIELDS_FROM_PUSH_PENDING,
    APP_THEME;

    val value: String
        get() = name
}
