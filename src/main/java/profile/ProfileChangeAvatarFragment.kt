/*
 * Offers camera, gallery and cancel actions for changing the avatar. onCreateView binds the three
 * required buttons, and onViewCreated creates the avatar presenter, gives each button a
 * ProfileAvatarClickListener kind and builds the permissions holder. The two launchers registered
 * at construction deliver results to AvatarResultCallback, which checks avatarPresenter, so a
 * result arriving after onDestroyView has cleared it is not uploaded.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import app.ui.views.ActivityDelegateFragment
import app.dispatch2.DispatchLambda
import com.cytatro.R
import androidx.viewbinding.ViewBindings
import layouts.NowSettingsBinding
import app.ui.ViewRef
import app.dispatch.TaggedHolder
import app.ui.views.BaseActivity
import app.cinema.ui.CouponsFragment

class ProfileChangeAvatarFragment : ActivityDelegateFragment(),
    ViewRef {

    /**
     * firstView, secondView and thirdView hold the camera, cancel and gallery buttons, in the
     * order they are passed in onCreateView.
     */
    var binding: NowSettingsBinding? = null
    var avatarPresenter: CouponsFragment? = null

    /**
     * Assigned at the end of onViewCreated; the camera button's listener reads it only on click,
     * after this assignment has run.
     */
    lateinit var permissionsManager: TaggedHolder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_profile_change_avatar, container, false)
        // Buttons are resolved in the order camera, cancel, gallery, and the first missing one
        // throws a NullPointerException naming its resource.
        val camButton = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.button_profile_change_avatar_cam)
        if (camButton != null) {
            val cancelButton = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.button_profile_change_avatar_cancel)
            if (cancelButton != null) {
                val galleryButton = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.button_profile_change_avatar_gallery)
                if (galleryButton != null) {
                    // The layout root must be a RelativeLayout for this cast.
                    val layout = rootView as RelativeLayout
                    val binding = NowSettingsBinding(layout, camButton, cancelButton, galleryButton, 6)
                    this.binding = binding
                    return layout
                } else {
                    val missingId = rootView.resources.getResourceName(R.id.button_profile_change_avatar_gallery)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
            } else {
                val missingId = rootView.resources.getResourceName(R.id.button_profile_change_avatar_cancel)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
        } else {
            val missingId = rootView.resources.getResourceName(R.id.button_profile_change_avatar_cam)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        avatarPresenter?.b = null
        avatarPresenter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new presenter is made on each view creation and dropped again in onDestroyView.
        avatarPresenter = CouponsFragment(this, 3)

        binding?.let {
            // Gallery opens the picker, camera requests permission, and cancel runs the
            // attachFragment branch.
            it.thirdView.setOnClickListener(ProfileAvatarClickListener(this, 0))
            it.firstView.setOnClickListener(ProfileAvatarClickListener(this, 1))
            it.secondView.setOnClickListener(ProfileAvatarClickListener(this, 2))
        }

        // requireActivity throws when the fragment is detached, and the cast needs a BaseActivity
        // host; a new holder is built for each view lifecycle.
        permissionsManager = TaggedHolder(requireActivity() as BaseActivity, viewLifecycleOwner, DispatchLambda(this, 7))
    }

    /**
     * Registered as property initializers, before the fragment is created, as
     * registerForActivityResult requires; a cancelled capture yields a null Bitmap.
     */
    val cameraLauncher: ActivityResultLauncher<Void?> =
        registerForActivityResult(ActivityResultContracts.TakePicturePreview(), AvatarResultCallback(this, 0))

    val galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), AvatarResultCallback(this, 1))
}
