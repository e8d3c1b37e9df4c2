package app.cinema.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.webkit.URLUtil
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.m_2
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.ui4.BenefitAdapter
import app.avatar.AvatarUploadCallback
import app.callbacks.CouponDetailCallback
import app.callbacks.CouponsCallback
import app.cinema.model.CouponsState
import app.cinema.model.LoyaltyCardViewModel
import app.contracts.AppDisabledView
import app.dispatch2.CouponDetailFragment
import app.coupons.CouponLinkAction
import app.coupons.CouponTextSpan
import app.coupons.CouponsListFragment
import app.extensions.ViewUtils
import app.imaging.ImageLoader
import app.models.AppStatusListener
import app.models.AppTheme
import app.models.LocationStatus
import app.models.Navigator
import profile.ProfileChangeAvatarFragment
import app.screens.IeBenefitsFragment
import app.screens.SettingsFragment
import app.text.SpannableUtils
import app.themes.ThemeKeys
import app.ui.views.ActivityDelegateFragment
import app.user.AvatarListener
import app.user.CouponsListener
import app.user.PreferencesStore
import com.bumptech.glide.Glide
import com.cytatro.R
import com.cytatro.cytatro.views.activities.AppDisabledActivity
import com.teldarex.trinum.trinumdal.managers.UserManager

/**
 * Each method casts `b` to the screen type it serves and skips that screen's work when `b` is
 * null; a non-null `b` of another type makes the cast throw.
 */
class CouponsFragment(owner: Any?, variant: Int) : m_2<Any>(owner, variant), AppStatusListener {

    /**
     * Sets the Settings location text to PERMISSION_DENIED unless both coarse and fine permissions
     * are granted, otherwise to ACTIVATED or DISABLED by the system location switch.
     */
    fun refreshLocationStatus() {
        val fragment = b as SettingsFragment?
        // 1. Comprobar si tiene los permisos
        val locationStatus = if (fragment != null &&
            ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // 2. Si tiene permiso, comprobar si el GPS del sistema está prendido
            val settings = b as SettingsFragment?
            var enabled = false
            if (settings != null) {
                val manager = (settings as ActivityDelegateFragment).hostActivity()
                    .getSystemService("location") as LocationManager
                // isLocationEnabled exists from API 28; on older releases location counts as on
                // when either the network or the gps provider is enabled.
                if (Build.VERSION.SDK_INT >= 28) {
                    enabled = manager.isLocationEnabled
                } else if (manager.isProviderEnabled("network") || manager.isProviderEnabled("gps")) {
                    enabled = true
                }
            }
            if (enabled) {
                LocationStatus.ACTIVATED
            } else {
                LocationStatus.DISABLED
            }
        } else {
            LocationStatus.PERMISSION_DENIED
        }

        // 4. Actualizar la UI si todavía está en Settings
        val settings = b as SettingsFragment?
        if (settings != null) {
            val binding = settings.binding
            if (binding != null) {
                (binding.locationStatusText as AppCompatTextView).text = settings.getString(locationStatus.text)
            }
        }
    }

    /**
     * Binds the detail screen from the coupons already held in the view model, taking the history
     * list or the available list according to `isHistory`.
     */
    fun bindCouponDetail() {
        val fragment = b as CouponDetailFragment?

        if (fragment != null) {

            val state = fragment.viewModel.coupons.value as CouponsState?
            val coupons = if (state != null) {
                if (fragment.isHistory) state.history else state.available
            } else {
                null
            }

            // No list is held yet, so the coupons are fetched instead of bound.
            if (coupons == null) {
                hideLoadingAndLoad()
                return
            }

            val coupon = coupons.firstOrNull { coupon ->
                coupon.couponId == fragment.requireArguments().getInt("com.cytatro.CouponDetailFragment.COUPON_ID")
            }

            // The coupon id from the arguments is not in the list, so the detail screen is
            // dismissed.
            if (coupon == null) {
                fragment.dismiss()
                return
            }

            val code = coupon.code
            val description = coupon.description
            val imageUrl = coupon.imageUrl

            val binding = fragment.binding
            if (binding != null) {

                ViewUtils.setVisible(binding.imageCoupon, imageUrl != null)
                if (imageUrl != null) {
                    ImageLoader.loadImage(binding.imageCoupon, imageUrl, R.drawable.placeholder_horizontal)
                }

                val status = coupon.status
                if (status != null) {
                    binding.textStatus.text = status.text
                    // A missing or malformed colorHex falls back to the theme's primary button
                    // color instead of throwing.
                    val color = kotlin.runCatching { Color.parseColor(status.colorHex) }.getOrElse {
                        ViewUtils.resolveAttribute(
                            fragment.requireContext(),
                            R.attr.buttonPrimaryBackgroundColor
                        ).data
                    }
                    binding.textStatus.setBackgroundColor(color)
                }

                binding.textName.text = coupon.name
                binding.textActivationDate.text = fragment.requireContext().getString(
                    R.string.coupon_detail_activation_date_value,
                    coupon.activationDateLimit.toString("dd 'de' MMMM 'de' YYYY")
                )
                binding.textRedeemDate.text = fragment.requireContext().getString(
                    R.string.coupon_detail_redeem_date_value,
                    coupon.redeemDateLimit.toString("dd 'de' MMMM 'de' YYYY")
                )
                // Up to 200 characters are shown whole; longer text is cut to its first 200 and
                // followed by "... (Ver más)" with a span, so 350 characters become 200 plus that
                // suffix.
                binding.textDescription.text = description.takeIf { it.length <= 200 }
                    ?: SpannableStringBuilder(description.take(200)).apply {
                        append("... ")
                        append(
                            "(Ver más)",
                            CouponTextSpan(0, binding, coupon),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }.let { SpannedString.valueOf(it) }

                var terms: String? = coupon.terms
                // The terms row is shown only when the terms form a valid URL; null or any other
                // text hides it.
                if (!URLUtil.isValidUrl(terms)) {
                    terms = null
                }

                if (terms != null) {
                    val text = fragment.requireContext().getString(R.string.coupon_detail_terms)
                    val spannableString = SpannableString(text)
                    SpannableUtils.setClickableSpan(spannableString, text, CouponLinkAction(0, fragment, terms))
                    binding.textTerms.text = SpannedString.valueOf(spannableString)
                    ViewUtils.show(binding.textTerms)
                } else {
                    ViewUtils.hide(binding.textTerms)
                }

                // Exactly one of the code layout and the no-code layout is visible.
                ViewUtils.setVisible(binding.layoutCode, code != null)
                ViewUtils.setVisible(binding.layoutNoCode, code == null)

                if (code != null) {
                    binding.textCode.text = code

                    // The spinner is both placeholder and error image, so a failed load keeps
                    // showing it.
                    val progress = CircularProgressDrawable(fragment.requireContext())
                    progress.strokeWidth = 5f
                    progress.centerRadius = 30f
                    progress.setColorSchemeColors(
                        ViewUtils.resolveAttribute(fragment.requireContext(), R.attr.colorPrimary).data
                    )
                    progress.start()

                    // The theme stays TRADITIONAL when there are no preferences or the saved
                    // APP_THEME value does not parse.
                    var theme = AppTheme.TRADITIONAL
                    val preferences = PreferencesStore.preferences
                    if (preferences != null) {
                        val value = preferences.getString("APP_THEME", ThemeKeys.keyOf(theme))
                        if (value != null) {
                            val savedTheme = Navigator.parseTheme(value)
                            if (savedTheme != null) {
                                theme = savedTheme
                            }
                        }
                    }

                    // The code image depends on the current app theme
                    val codeImageUrl = when (theme.ordinal) {
                        // Ordinal 0 uses codeImage, 1 and 2 use codeImageDark; any further ordinal
                        // throws.
                        0 -> coupon.codeImage
                        1, 2 -> coupon.codeImageDark
                        else -> throw NoWhenBranchMatchedException()
                    }

                    ViewUtils.setVisible(binding.imageCode, codeImageUrl != null)
                    if (codeImageUrl != null) {
                        Glide
                            .with(binding.imageCode.context)
                            .load(codeImageUrl)
                            .placeholder(progress)
                            .error(progress)
                            .into(binding.imageCode)
                    }
                }
            }
        }
    }

    fun loadWalletCoupons() {
        val fragment = b as CouponsListFragment?
        fragment?.showLoading(null)
        // CouponsCallback variants 3 and 4 receive the success and error results.
        val onSuccess = CouponsCallback(this, 3)
        val onError = CouponsCallback(this, 4)
        UserManager.getInstance().getCoupons(CouponsListener(onSuccess, onError))
    }

    /**
     * Replaces the adapter's benefits in place and redraws the whole list; nothing changes when
     * the recycler has no BenefitAdapter.
     */
    fun bindBenefits(state: LoyaltyCardViewModel) {
        val benefits = state.benefits
        val fragment = b as IeBenefitsFragment?
        if (fragment != null) {
            val level = state.level
            val view = fragment.view
            if (view != null) {
                view.findViewById<AppCompatTextView>(R.id.text_ie_benefits_title).text =
                    fragment.getString(R.string.ie_benefits_title)
                val recycler: RecyclerView? = view.findViewById(R.id.recycler_ie_benefits)
                val adapter = recycler?.adapter as? BenefitAdapter
                if (adapter != null) {
                    val items = adapter.benefits
                    items.clear()
                    items.addAll(benefits)
                    adapter.userLevel = level
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun checkLocationPermission() {
        val fragment = b as SettingsFragment?
        if (fragment != null) {
            val hasPermission = ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

            // With both permissions granted the system location settings open; otherwise both are
            // requested, and the result comes back with request code 1298.
            if (hasPermission) {
                (fragment as ActivityDelegateFragment).hostActivity().startActivity(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                )
            } else {
                ActivityCompat.requestPermissions(
                    (fragment as ActivityDelegateFragment).hostActivity(),
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    1298
                )
            }

            // Runs at once, before the user leaves settings or answers the dialog, so it shows the
            // status as it is now.
            refreshLocationStatus()
        }
    }

    fun uploadAvatar(bitmap: Bitmap) {
        val fragment = b as ProfileChangeAvatarFragment?
        if (fragment != null) {
            (fragment as ActivityDelegateFragment).showLoading(null)
        }
        val onSuccess = AvatarUploadCallback(this, 0)
        val onError = AvatarUploadCallback(this, 1)
        UserManager.getInstance().postMeAvatar(bitmap, AvatarListener(onSuccess, onError))
    }

    /**
     * Shows the loading state and fetches all coupons again; CouponDetailCallback variants 1 and 2
     * get the success and error results.
     */
    fun hideLoadingAndLoad() {
        val fragment = b as CouponDetailFragment?
        if (fragment != null) {
            (fragment as ActivityDelegateFragment).showLoading(null)
        }
        val onSuccess = CouponDetailCallback(this, 1)
        val onError = CouponDetailCallback(this, 2)
        UserManager.getInstance().getCoupons(CouponsListener(onSuccess, onError))
    }

    /**
     * Goes to the billboard home and finishes the disabled activity so back does not return to it.
     */
    override fun onDisabled() {
        val view = b as AppDisabledView?
        if (view != null) {
            val activity: Activity = view as AppDisabledActivity
            Navigator.startBillboardHome(12, activity, null)
            activity.finish()
        }
    }

    override fun onReady() {
    }

    companion object {
        @JvmStatic
        fun bindCardLabel(fragment: CouponsListFragment, state: CouponsState) {
            if (fragment.viewModel.selectedCategory.value == null) {
                val selectedCategory = fragment.viewModel.selectedCategory
                val type = state.categories.firstOrNull()?.type
                selectedCategory.value = type ?: ""
            }
        }
    }
}
