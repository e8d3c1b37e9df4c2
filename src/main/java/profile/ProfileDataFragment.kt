/*
 * Shows a profile data screen. onCreateView inflates the layout, looks up each required child view
 * and packs them into a MovieDetailBinding; if any view is absent it fails with that view's
 * resource name. onViewCreated then wires the click listeners and the action list through that
 * binding and creates a ProfilePresenter, which observes the view model's account for as long as
 * the view exists. onDestroyView clears the presenter's b field and the binding, so views are held
 * only between the two calls. showTutorialIfNeeded picks one of two full-screen tutorials by login
 * state and shows each at most once per fragment instance.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.billing.replaceFragment
import app.cinema.ui.FunctionObserver
import app.databinding.CandyOptionBinding
import app.databinding.MovieDetailBinding
import app.dispatch2.DispatchLambda
import app.models.TutorialAreaKind
import app.profile.IeProfileCallback
import app.profile.ProfilePresenter
import app.tutorial.BaseTutorialFragment
import app.ui.views.ActivityDelegateFragment
import app.ui4.ActionButtonAdapter
import androidx.viewbinding.ViewBindings
import com.cytatro.R
import app.ui.ViewRef
import app.shared.SharedScreen as Presenter
import app.tutorial.TutorialViewProvider

class ProfileDataFragment : ActivityDelegateFragment(),
    ViewRef,
    TutorialViewProvider {

    /**
     * Returns the lateinit presenter, so calling it before onViewCreated assigns mPresenter throws
     * UninitializedPropertyAccessException.
     */
    fun getPresenter(): Presenter = mPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile_data, container, false)
        // Id of the view being looked up, reported when it is missing
        var id = R.id.button_profile_nip
        // Each lookup either yields its view or leaves the block through return@run with id still
        // naming that view. Only when every lookup succeeds does the return inside the block exit
        // onCreateView itself.
        run {
            val buttonNip = ViewBindings.findChildViewById<View>(view, R.id.button_profile_nip) as AppCompatButton? ?: return@run
            id = R.id.group_profile_footer_ie
            val groupFooterIe = ViewBindings.findChildViewById<View>(view, R.id.group_profile_footer_ie) as Group? ?: return@run
            id = R.id.group_profile_nip
            val groupNip = ViewBindings.findChildViewById<View>(view, R.id.group_profile_nip) as Group? ?: return@run
            id = R.id.group_profile_special_guest
            val groupSpecialGuest = ViewBindings.findChildViewById<View>(view, R.id.group_profile_special_guest) as Group? ?: return@run
            id = R.id.image_profile_special_delete_ie
            val imageDelete = ViewBindings.findChildViewById<View>(view, R.id.image_profile_special_delete_ie) as AppCompatImageView? ?: return@run
            id = R.id.item_profile_footer_passes
            val passesView = ViewBindings.findChildViewById<View>(view, R.id.item_profile_footer_passes) ?: return@run
            val passes = CandyOptionBinding.bindItemFooter(passesView)
            id = R.id.item_profile_footer_points
            val pointsView = ViewBindings.findChildViewById<View>(view, R.id.item_profile_footer_points) ?: return@run
            val points = CandyOptionBinding.bindItemFooter(pointsView)
            id = R.id.label_profile_email
            // The label views are only checked for presence and are not kept in the binding.
            ViewBindings.findChildViewById<View>(view, R.id.label_profile_email) as AppCompatTextView? ?: return@run
            id = R.id.label_profile_ie
            ViewBindings.findChildViewById<View>(view, R.id.label_profile_ie) as AppCompatTextView? ?: return@run
            id = R.id.label_profile_name
            ViewBindings.findChildViewById<View>(view, R.id.label_profile_name) as AppCompatTextView? ?: return@run
            id = R.id.label_profile_phone
            ViewBindings.findChildViewById<View>(view, R.id.label_profile_phone) as AppCompatTextView? ?: return@run
            id = R.id.recycler_profile_ie_actions
            val recycler = ViewBindings.findChildViewById<View>(view, R.id.recycler_profile_ie_actions) as RecyclerView? ?: return@run
            id = R.id.text_delete_account
            val textDelete = ViewBindings.findChildViewById<View>(view, R.id.text_delete_account) as AppCompatButton? ?: return@run
            id = R.id.text_profile_email
            val textProfileEmail = ViewBindings.findChildViewById<View>(view, R.id.text_profile_email) as AppCompatTextView? ?: return@run
            id = R.id.text_profile_footer_ie
            val textProfileFooterIe = ViewBindings.findChildViewById<View>(view, R.id.text_profile_footer_ie) as AppCompatTextView? ?: return@run
            id = R.id.text_profile_name
            val textProfileName = ViewBindings.findChildViewById<View>(view, R.id.text_profile_name) as AppCompatTextView? ?: return@run
            id = R.id.text_profile_nip
            val textProfileNip = ViewBindings.findChildViewById<View>(view, R.id.text_profile_nip) as AppCompatTextView? ?: return@run
            id = R.id.text_profile_phone
            val textProfilePhone = ViewBindings.findChildViewById<View>(view, R.id.text_profile_phone) as AppCompatTextView? ?: return@run
            id = R.id.text_profile_phone_validation
            val textPhoneValidation = ViewBindings.findChildViewById<View>(view, R.id.text_profile_phone_validation) as AppCompatTextView? ?: return@run
            id = R.id.text_profile_special_guest
            val textProfileSpecialGuest = ViewBindings.findChildViewById<View>(view, R.id.text_profile_special_guest) as AppCompatTextView? ?: return@run
            id = R.id.title_profile_data_nip
            ViewBindings.findChildViewById<View>(view, R.id.title_profile_data_nip) as AppCompatTextView? ?: return@run
            // The layout root is assumed to be a NestedScrollView, and any other root type fails
            // this cast with ClassCastException.
            val root = view as NestedScrollView
            // Arguments are positional and must stay in the constructor's order. The presence-only
            // labels are not among them.
            binding = MovieDetailBinding(
                root, buttonNip, groupFooterIe, groupNip, groupSpecialGuest, imageDelete,
                passes, points, recycler, textDelete, textProfileEmail, textProfileFooterIe,
                textProfileName, textProfileNip, textProfilePhone, textPhoneValidation, textProfileSpecialGuest
            )
            return root
        }
        // Reached only after a failed lookup. For example, if text_profile_phone is missing, id
        // was set just before that lookup, so the message names text_profile_phone rather than the
        // first id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mPresenter is first assigned in onViewCreated, so the guard avoids
        // UninitializedPropertyAccessException when the view is torn down before that. Otherwise
        // the presenter's b field is set to null.
        if (::mPresenter.isInitialized) (getPresenter() as ProfilePresenter).b = null
        // Dropping the binding releases the destroyed view hierarchy. With a null binding, the
        // binding?.apply in onViewCreated skips all wiring.
        binding = null
    }

    override fun getTutorialView(tutorialType: TutorialAreaKind): View? {
        // Returns null for every tutorial kind, IE included.
        return when (tutorialType){
            TutorialAreaKind.IE -> null
            else -> null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are wired before the presenter exists. Each ProfileFieldClickListener carries
        // its own index, from 0 to 6, for its control.
        binding?.apply {
            val points = blockFive as CandyOptionBinding

            genreChip.setOnClickListener(ProfileFieldClickListener(this@ProfileDataFragment, 0))
            releaseDateChip.setOnClickListener(ProfileFieldClickListener(this@ProfileDataFragment, 1))
            statusLabel.setOnClickListener(ProfileFieldClickListener(this@ProfileDataFragment, 2))
            (blockThree as AppCompatImageView).setOnClickListener(ProfileFieldClickListener(this@ProfileDataFragment, 3))
            primaryButton.setOnClickListener(ProfileFieldClickListener(this@ProfileDataFragment, 4))
            footnoteText.setOnClickListener(ProfileFieldClickListener(this@ProfileDataFragment, 5))
            (secondaryAction as AppCompatButton).setOnClickListener(ProfileFieldClickListener(this@ProfileDataFragment, 6))

            (points.itemList as AppCompatTextView).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ie_points, 0, 0, 0)

            (blockSix as RecyclerView).adapter = ActionButtonAdapter(DispatchLambda(this@ProfileDataFragment, 8))

            ((blockFour as CandyOptionBinding).root as LinearLayout).elevation = 0f
            (points.root as LinearLayout).elevation = 0f
        }

        // A new presenter is built on every view creation and replaces any earlier one.
        mPresenter = ProfilePresenter(this)
        val presenter = getPresenter() as ProfilePresenter
        // The presenter's b field is read back and cast to this fragment type. When it is
        // non-null, the account observer is bound to that fragment's view lifecycle, so LiveData
        // removes it when the view is destroyed.
        val fragment = presenter.b as ProfileDataFragment?
        if (fragment != null) {
            val owner = fragment.viewLifecycleOwner
            presenter.viewModel.account.observe(owner, FunctionObserver(14, IeProfileCallback(presenter, 0)))
        }
    }

    override fun onResume() {
        // Relies on onViewCreated having assigned mPresenter before the fragment resumes.
        super.onResume()
        (getPresenter() as ProfilePresenter).showTutorial()
    }

    fun showTutorialIfNeeded() {
        // On the first call while logged in, loggedTutorialShown is set and PROFILE_IE_LOGGED is
        // shown, and a second call does nothing. When logged out, the detail branch shows
        // PROFILE_IE_DETAIL once in the same way.
        if ((getPresenter() as ProfilePresenter).isLoggedIn && !loggedTutorialShown) {
            loggedTutorialShown = true
            // activity is null when the fragment is detached, and that null fragment manager is
            // passed to replaceFragment as is.
            replaceFragment(
                activity?.supportFragmentManager,
                BaseTutorialFragment().apply {
                    // The tutorial fragment receives its type as a string argument under this key.
                    arguments = Bundle().apply {
                        putString(
                            "com.cytatro.cytatro.views.fragments.tutorial.TUTORIAL_TYPE",
                            "PROFILE_IE_LOGGED"
                        )
                    }
                },
                R.id.base_container_fullscreen
            )
        } else if (!(getPresenter() as ProfilePresenter).isLoggedIn && !detailTutorialShown) {
            detailTutorialShown = true
            replaceFragment(
                activity?.supportFragmentManager,
                BaseTutorialFragment().apply {
                    arguments = Bundle().apply {
                        putString(
                            "com.cytatro.cytatro.views.fragments.tutorial.TUTORIAL_TYPE",
                            "PROFILE_IE_DETAIL"
                        )
                    }
                },
                R.id.base_container_fullscreen
            )
        }
    }

    /**
     * Non-null only while the view exists, between onCreateView and onDestroyView.
     */
    var binding: MovieDetailBinding? = null
    lateinit var mPresenter: ProfilePresenter
    /**
     * Both flags live only in this instance and are not saved, so a recreated fragment can show
     * each tutorial again.
     */
    var loggedTutorialShown= false
    var detailTutorialShown = false
}
