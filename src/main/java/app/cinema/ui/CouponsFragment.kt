/*
 * Presenter shared by several screens: the settings location row, the coupon detail and list, the
 * loyalty benefits list, the avatar change screen, the disabled-app activity and the loyalty card
 * screen. Each method casts the host b to the screen it serves and skips the screen work when b is
 * null. Remote work goes through UserManager.instance with a pair of numbered handler objects for
 * success and error, so results are finished in those handlers rather than here. The companion
 * holds shared live data and a static helper called with the coupon list screen.
 */
package app.cinema.ui

import android.Manifest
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
import androidx.fragment.app.ScreenPresenter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.ui4.BenefitAdapter
import coupons.ResponseErrorHandler
import coupons.CouponsHandler
import app.cinema.model.CouponCategoryViewModel
import app.cinema.model.CouponViewModel
import app.cinema.model.CouponsState
import app.cinema.model.LoyaltyCardViewModel
import app.dispatch2.CouponDetailFragment
import app.coupons.CouponLinkAction
import app.dispatch2.ClickableTextSpan
import app.dispatch2.CouponsFragment as CouponsListFragment
import app.views.ViewUtils
import app.imaging.LazyFactory
import app.models.AppStatusListener
import app.models.AppTheme
import app.models.LocationStatus
import app.models.Navigator
import app.profile.ProfileLoadCallback
import profile.ProfileChangeAvatarFragment
import app.screens.IeBenefitsFragment
import app.screens.IeCardFragment
import app.paymentsheet.ActionCoroutine
import app.screens.SettingsFragment
import app.ui.views.ActivityDelegateFragment
import app.user.ErrorAwareUserCallback
import app.user.FunctionUserManagerListener
import app.user.PreferencesStore
import com.bumptech.glide.Glide
import com.cytatro.R
import com.cytatro.cytatro.views.activities.AppDisabledActivity
import com.teldarex.trinum.trinumdal.managers.UserManager
import kotlinx.coroutines.launch
import spans.applyLink

class CouponsFragment(owner: Any?, variant: Int) : ScreenPresenter<Any>(owner, variant), AppStatusListener {

    /**
     * Derives a LocationStatus and writes its text into the settings binding. If either coarse or
     * fine permission is missing, the status is PERMISSION_DENIED; with both, it is ACTIVATED or
     * DISABLED according to the system location switch.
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
                val manager = (settings as ActivityDelegateFragment).requireActivity()
                    .getSystemService("location") as LocationManager
                // From API 28 LocationManager.isLocationEnabled answers directly; older versions
                // count location as on when either the network or the gps provider is enabled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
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
            // The binding is null when the settings view has not been created, and then the
            // computed status is dropped.
            val binding = settings.binding
            if (binding != null) {
                (binding.textMovieInfo as AppCompatTextView).text = settings.getString(locationStatus.text)
            }
        }
    }

    /**
     * Binds the detail screen from the coupons already held in the view model, taking the active
     * list or the available list according to the screen's ACTIVE argument.
     */
    fun bindCouponDetail() {
        val fragment = b as CouponDetailFragment?

        if (fragment != null) {

            val state = fragment.viewModel.categoryLive.value as CouponsState?
            val coupons = if (state != null) {
                // True picks the active list and false the available list; a missing argument
                // reads as false.
                val active = fragment.requireArguments().getBoolean("com.cytatro.CouponDetailFragment.ACTIVE")
                (if (active) state.activeCoupons else state.availableCoupons) as List<CouponViewModel>
            } else {
                null
            }

            // No coupon state yet, so the coupons are fetched again instead of binding an empty
            // screen.
            if (coupons == null) {
                hideLoadingAndLoad()
                return
            }

            // The coupon is matched by the COUPON_ID argument; if ids repeat, the first match
            // wins.
            val coupon = coupons.firstOrNull { coupon ->
                coupon.id == fragment.requireArguments().getInt("com.cytatro.CouponDetailFragment.COUPON_ID")
            }

            // The coupon id from the arguments is not in the list, so the detail screen tells so
            // and closes.
            if (coupon == null) {
                fragment.showCouponNotFound()
                return
            }

            val code = coupon.code
            val description = coupon.description
            val imageUrl = coupon.imageUrl

            val binding = fragment.binding
            if (binding != null) {

                ViewUtils.setVisible(binding.imageCouponDetail, imageUrl != null)
                if (imageUrl != null) {
                    LazyFactory.loadImage(binding.imageCouponDetail, imageUrl, R.drawable.placeholder_horizontal)
                }

                val status = coupon.status
                if (status != null) {
                    binding.textCouponDetailStatus.text = status.text
                    // Color.parseColor throws on a missing or malformed hex, and runCatching then
                    // falls back to the theme's primary button colour.
                    val color = kotlin.runCatching { Color.parseColor(status.colorHex) }.getOrElse {
                        ViewUtils.resolveAttribute(
                            fragment.requireContext(),
                            R.attr.buttonPrimaryBackgroundColor
                        ).data
                    }
                    binding.textCouponDetailStatus.setBackgroundColor(color)
                }

                binding.textCouponDetailName.text = coupon.title
                // Both limits are formatted with the pattern dd 'de' MMMM 'de' YYYY and inserted
                // into their string resources.
                binding.textCouponDetailActivationDate.text = fragment.requireContext().getString(
                    R.string.coupon_detail_activation_date_value,
                    coupon.activationDateLimit.toString("dd 'de' MMMM 'de' YYYY")
                )
                binding.textCouponDetailRedeemDate.text = fragment.requireContext().getString(
                    R.string.coupon_detail_redeem_date_value,
                    coupon.redeemDateLimit.toString("dd 'de' MMMM 'de' YYYY")
                )
                // Descriptions of up to 200 characters show as they are. Longer ones keep the
                // first 200 and end with a clickable (Ver más) span, so a 250-character text shows
                // 200 characters plus the suffix.
                binding.textCouponDescription.text = description.takeIf { it.length <= 200 }
                    ?: SpannableStringBuilder(description.take(200)).apply {
                        append("... ")
                        append(
                            "(Ver más)",
                            ClickableTextSpan(0, binding, coupon),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }.let { SpannedString.valueOf(it) }

                var terms: String? = coupon.terms
                // Terms are linked only when they pass URLUtil.isValidUrl; anything else hides the
                // terms line.
                if (!URLUtil.isValidUrl(terms)) {
                    terms = null
                }

                if (terms != null) {
                    val text = fragment.requireContext().getString(R.string.coupon_detail_terms)
                    val spannableString = SpannableString(text)
                    spannableString.applyLink(text, CouponLinkAction(0, fragment, terms))
                    binding.textCouponTerms.text = SpannedString.valueOf(spannableString)
                    ViewUtils.show(binding.textCouponTerms)
                } else {
                    ViewUtils.hide(binding.textCouponTerms)
                }

                // A coupon with a code shows the code group and hides the activation button;
                // without a code it is the other way round.
                ViewUtils.setVisible(binding.groupCouponCode, code != null)
                ViewUtils.setVisible(binding.buttonCouponActivation, code == null)

                if (code != null) {
                    binding.textCouponCode.text = code

                    // The same drawable serves as both placeholder and error image for the code
                    // picture, so a failed load shows the spinner too.
                    val progress = CircularProgressDrawable(fragment.requireContext())
                    progress.strokeWidth = 5f
                    progress.centerRadius = 30f
                    progress.setColorSchemeColors(
                        ViewUtils.resolveAttribute(fragment.requireContext(), R.attr.colorPrimary).data
                    )
                    progress.start()

                    // The theme starts as TRADITIONAL and is replaced only when stored preferences
                    // exist and their APP_THEME label maps to a theme through
                    // Navigator.findByLabel.
                    var theme = AppTheme.TRADITIONAL
                    val preferences = PreferencesStore.preferences
                    if (preferences != null) {
                        val value = preferences.getString("APP_THEME", theme.label)
                        if (value != null) {
                            val savedTheme = Navigator.findByLabel(value)
                            if (savedTheme != null) {
                                theme = savedTheme
                            }
                        }
                    }

                    // The code image depends on the current app theme
                    val codeImageUrl = when (theme.ordinal) {
                        // Ordinal 0 uses barcodeImgUrl and ordinals 1 and 2 the negative image;
                        // any further theme constant would throw here.
                        0 -> coupon.barcodeImgUrl
                        1, 2 -> coupon.barcodeImgNegUrl
                        else -> throw NoWhenBranchMatchedException()
                    }

                    ViewUtils.setVisible(binding.imageCouponDetailCode, codeImageUrl != null)
                    if (codeImageUrl != null) {
                        Glide
                            .with(binding.imageCouponDetailCode.context)
                            .load(codeImageUrl)
                            .placeholder(progress)
                            .error(progress)
                            .into(binding.imageCouponDetailCode)
                    }
                }
            }
        }
    }

    /**
     * Shows loading when the coupon list is the host, then requests the user's coupons; the
     * request is made even without a host.
     */
    fun loadWalletCoupons() {
        val fragment = b as CouponsListFragment?
        fragment?.showLoading(null)
        // CouponsHandler variants 3 and 4 receive the success and error results.
        val onSuccess = CouponsHandler(this, 3)
        val onError = CouponsHandler(this, 4)
        UserManager.instance.getCoupons(FunctionUserManagerListener(onSuccess, onError))
    }

    /**
     * Refills the benefits adapter in place from state.rewards and sets its user level before a
     * full redraw. The title is set whenever the view exists, but without a BenefitAdapter on the
     * recycler the list is left as it was.
     */
    fun bindBenefits(state: LoyaltyCardViewModel) {
        val benefits = state.rewards
        val fragment = b as IeBenefitsFragment?
        if (fragment != null) {
            val level = state.cardLevel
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

    /**
     * With both location permissions this opens the system location settings; without them, both
     * permissions are requested under request code 1298.
     */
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

            if (hasPermission) {
                (fragment as ActivityDelegateFragment).requireActivity().startActivity(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                )
            } else {
                ActivityCompat.requestPermissions(
                    (fragment as ActivityDelegateFragment).requireActivity(),
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    1298
                )
            }

            // Runs straight after starting the settings screen or the request, before the user
            // answers, so the label shows the state at call time.
            refreshLocationStatus()
        }
    }

    /**
     * Loading is shown only on the avatar screen, but the bitmap is posted whatever the host is;
     * ProfileLoadCallback variants 0 and 1 take the success and error results.
     */
    fun uploadAvatar(bitmap: Bitmap) {
        val fragment = b as ProfileChangeAvatarFragment?
        if (fragment != null) {
            (fragment as ActivityDelegateFragment).showLoading(null)
        }
        val onSuccess = ProfileLoadCallback(this, 0)
        val onError = ProfileLoadCallback(this, 1)
        UserManager.instance.postMeAvatar(bitmap, ErrorAwareUserCallback(onSuccess, onError))
    }

    /**
     * Shows the loading state and fetches all coupons again; ResponseErrorHandler variants 1 and 2
     * get the success and error results.
     */
    fun hideLoadingAndLoad() {
        val fragment = b as CouponDetailFragment?
        if (fragment != null) {
            (fragment as ActivityDelegateFragment).showLoading(null)
        }
        val onSuccess = ResponseErrorHandler(this, 1)
        val onError = ResponseErrorHandler(this, 2)
        UserManager.instance.getCoupons(FunctionUserManagerListener(onSuccess, onError))
    }

    /**
     * When the disabled-app activity is the host, the app opens the billboard home and finishes
     * that activity.
     */
    override fun onDisabled() {
        val activity = b as AppDisabledActivity?
        if (activity != null) {
            Navigator.startBillboardHome(activity)
            activity.finish()
        }
    }

    override fun onReady() {
    }

    /**
     * Starts, in the card screen's view scope, the work that runs each time that screen resumes
     * (ActionCoroutine case 7).
     */
    fun actionAfterViewsLoaded() {
        val fragment = b as IeCardFragment? ?: return
        // The view lifecycle scope cancels the coroutine when the card screen's view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch { ActionCoroutine(fragment, 7).invokeSuspend() }
    }

    companion object {
        /** The loyalty card's expiry state: EXPIRED_IE_CARD or ALMOST_EXPIRED_IE_CARD. */
        val mutableExpired = MutableLiveData<Int>()

        /**
         * Selects the first category's id when nothing is selected yet, or an empty string when
         * the state has no categories; an existing selection is never replaced.
         */
        @JvmStatic
        fun bindCardLabel(fragment: CouponsListFragment, state: CouponsState) {
            if (fragment.getViewModel().selectedCategory.value == null) {
                val selectedCategory = fragment.getViewModel().selectedCategory
                val type = (state.categories.firstOrNull() as CouponCategoryViewModel?)?.id
                selectedCategory.value = type ?: ""
            }
        }
    }
}
