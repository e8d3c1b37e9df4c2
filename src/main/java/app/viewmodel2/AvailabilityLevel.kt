package app.viewmodel2

import androidx.annotation.DrawableRes
import com.cytatro.R

/** Seat availability of a showtime, as the API's "low", "mid" and "high"; each has its button background. */
enum class AvailabilityLevel(@DrawableRes val backgroundRes: Int) {
    LOW(R.drawable.background_availability_low),
    MEDIUM(R.drawable.background_availability_mid),
    HIGH(R.drawable.background_availability_high),
}
