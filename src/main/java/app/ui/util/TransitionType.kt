package app.ui.util

/**
 * How a screen comes in. BaseActivity reads it from the intent by ordinal: FADE_IN fades,
 * RIGHT_TO_LEFT and LEFT_TO_RIGHT slide sideways, BOTTON_TO_TOP slides up; fragment
 * transactions pick their animations from it too.
 */
enum class TransitionType {
    FADE_IN,
    RIGHT_TO_LEFT,
    LEFT_TO_RIGHT,
    BOTTON_TO_TOP,
    TOP_TO_BOTTON
}
