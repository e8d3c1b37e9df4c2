package app.imaging

import com.airbnb.lottie.LottieAnimationView

/** Shows the progress of locating the nearest cinemas on its animated [indicator]. */
class CinemaLocationPresenter(@JvmField val indicator: LottieAnimationView)
