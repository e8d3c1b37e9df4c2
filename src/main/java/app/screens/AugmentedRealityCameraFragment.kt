/*
 * Shows a Snap camera screen for one lens, chosen by the group id and lens id arguments.
 * onCreateView inflates the layout and builds CameraBinding from six required child views, failing
 * fast when one is missing. onViewCreated then opens a Snap session held in
 * SnapLifecycleObserver's shared snapConnection, registers that observer on the view lifecycle,
 * subscribes the lens and wires the buttons to one CameraController. A second start throws while
 * snapConnection is still set. The front-facing flag survives recreation through the saved-state
 * bundle.
 */
package app.screens

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import app.dispatch2.ClickDispatcher
import app.payment3.FunctionDispatcher
import app.databinding.CameraBinding
import app.register.CheckedChangeListener
import androidx.core.widget.TextViewCompat
import app.ui.views.ActivityDelegateFragment
import app.user.SnapLifecycleObserver
import androidx.viewbinding.ViewBindings
import app.views.setGone
import app.views.setVisible
import camera.preview.CameraController
import camera.session.SessionFactory
import com.cytatro.R
import com.teldarex.trinum.trinumdal.models.SnapLensModel
import lens.model.LensByIdAndGroup

class AugmentedRealityCameraFragment : ActivityDelegateFragment() {

    /**
     * Set in onCreateView and read in onViewCreated.
     */
    var binding: CameraBinding? = null
    /**
     * Written to the bundle in onSaveInstanceState and read back in onViewCreated.
     */
    var facingFront: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_augmented_reality_camera, container, false)
        // id always names the view being looked up, so when a lookup fails the error below reports
        // that exact view.
        var id = R.id.button_back
        // return@run leaves this block early; any missing view skips the return and falls through
        // to the throw.
        run {
            val backButton = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageButton? ?: return@run
            id = R.id.button_capture_image
            val captureButton = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageButton? ?: return@run
            id = R.id.button_toggle_camera
            val toggleCameraButton = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageButton? ?: return@run
            id = R.id.button_toggle_flash
            val toggleFlash = ViewBindings.findChildViewById<View>(view, id) as AppCompatCheckBox? ?: return@run
            id = R.id.snap_attribution
            val snapAttribution = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.view_stub_camera
            val cameraStub = ViewBindings.findChildViewById<View>(view, id) as ViewStub? ?: return@run

            // The layout's root must be a FrameLayout, or this cast throws.
            val layout = view as FrameLayout
            binding = CameraBinding(
                layout, backButton, captureButton, toggleCameraButton, toggleFlash, snapAttribution,
                cameraStub, 1
            )
            return layout
        }
        val resourceName = view.resources.getResourceName(id)
        // For example, a layout without the flash checkbox fails with a message ending in
        // id/button_toggle_flash.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // Saving the flag lets onViewCreated restore it after the fragment is recreated.
        bundle.putBoolean(KEY_FACING_FRONT, facingFront)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no saved state, such as on first open, facingFront starts false.
        facingFront = savedInstanceState != null && savedInstanceState.getBoolean(KEY_FACING_FRONT)

        val binding = this.binding
        if (binding != null) {
            val captureButton = binding.captureButton
            val toggleCameraButton = binding.toggleCameraButton
            val snapAttribution = binding.snapAttribution
            val backButton = binding.backButton

            // One controller serves the session factory, the lens callback and the flash, flip and
            // capture listeners, all bound to the view lifecycle owner.
            val cameraController = CameraController(requireContext(), viewLifecycleOwner)
            val context = requireContext()
            val lifecycle = viewLifecycleOwner.lifecycle
            val cameraStub = binding.cameraStub

            // Starts the Snap session, bound to the view's lifecycle.
            if (SnapLifecycleObserver.snapConnection != null) {
                // Only one session may exist: snapConnection must be cleared before another camera
                // screen can start.
                throw IllegalStateException("Session already initialized. Please call 'finishSession()' before attempting to initialize a new one.")
            }
            if (!SnapLifecycleObserver.isSnapActive()) {
                throw IllegalStateException("Snap feature is not active.")
            }
            // The new session gets the controller and the camera view stub, and is stored where
            // the lens subscription below reads it.
            SnapLifecycleObserver.snapConnection =
                SessionFactory.create(context, androidx.lifecycle.DispatchingLambda(7, cameraController, cameraStub))
            // Registering on viewLifecycleOwner's lifecycle rather than the fragment's ties the
            // observer to this view's lifetime.
            lifecycle.addObserver(SnapLifecycleObserver)

            // A missing argument falls back to an empty string instead of null.
            val groupId = requireArguments().getString(KEY_GROUP_ID) ?: ""
            val lensId = requireArguments().getString(KEY_LENS_ID) ?: ""

            val lensCallback = FunctionDispatcher(this, cameraController, binding, 18)

            // The first lens whose group id and lens id both match is used; a null currentSnap()
            // or a null lens list also gives null.
            val lens: SnapLensModel? = SnapLifecycleObserver.currentSnap()?.lenses?.firstOrNull {
                it.groupId == groupId && it.lensId == lensId
            }
            if (lens == null) {
                // Without a matching lens, setup stops here, before the subscription and any
                // button wiring.
                throw IllegalStateException("Lens configuration not found.")
            }

            val session = SnapLifecycleObserver.snapConnection
            if (session != null) {
                // A null subscriber skips the subscription; otherwise the consumer receives
                // lensCallback together with the lens id and model.
                session.currentState.subscriber?.subscribe(
                    LensByIdAndGroup(lensId, groupId),
                    com.belrorix.camerakit.internal.RemoteUriResponseConsumer(lensId, lensCallback, lens)
                )
            }

            backButton.setVisible()
            snapAttribution.setVisible()
            toggleCameraButton.setVisible()
            // Capture starts hidden while back, attribution and the camera flip are shown.
            captureButton.setGone()

            // snapAttribution is bound as a plain View, so this cast requires the layout to place
            // a text view there.
            val attribution = snapAttribution as AppCompatTextView
            attribution.setTextAppearance(requireContext(), R.style.Text_Primary_Body_Regular)
            val color = requireContext().getColor(R.color.white)
            attribution.setTextColor(color)
            // The same white also tints the compound drawables so they match the text.
            TextViewCompat.setCompoundDrawableTintList(attribution, ColorStateList.valueOf(color))

            backButton.setOnClickListener(ClickDispatcher(this, 22))

            binding.toggleFlash.setOnCheckedChangeListener(CheckedChangeListener(cameraController, 3))

            // The two CameraTapListener constructors are told apart by argument order: fragment
            // first for the flip button, controller first for capture.
            toggleCameraButton.setOnClickListener(CameraTapListener(this, cameraController))
            captureButton.setOnClickListener(CameraTapListener(cameraController, this))
        }
    }

    companion object {

        /**
         * Camera Facing key.
         */
        private const val KEY_FACING_FRONT = "com.cytatro.AugmentedRealityCameraFragment.FACING_FRONT"

        /**
         * Argument key for the lens group id.
         */
        const val KEY_GROUP_ID = "com.cytatro.AugmentedRealityCameraFragment.GROUP_ID"

        /**
         * Argument key for the lens id.
         */
        const val KEY_LENS_ID = "com.cytatro.AugmentedRealityCameraFragment.LENS_ID"
    }

}
