/*
 * Reacts to two kinds of asynchronous result for the augmented reality screen, choosing the branch
 * by the mode given at construction. Mode 0 takes a camera permission result. A denial shows a
 * short toast, and a rejection shows a dialog whose main button asks again. Acceptance closes the
 * shared snap connection and opens the camera fragment for the lens stored on the activity. Any
 * other mode takes the fetched lens list, fills the adapter and, when the activity was launched
 * with a lens slug, resolves it to a lens and requests camera permission. The lens branch writes
 * lensName and lensGroupId, and the ACCEPTED branch copies them into the fragment arguments.
 */
package app.cytatro.views

import android.widget.Toast
import androidx.core.os.bundleOf
import app.billing.replaceFragment
import app.cinema.model.DialogViewModel
import app.events.ToggleCallbacks
import app.screens.AugmentedRealityCameraFragment
import app.ui.util.TransitionType
import verification.PermissionResult
import verification.PermissionStatus
import verification.PermissionGroup as PermissionType
import app.user.SnapLifecycleObserver
import com.cytatro.R
import com.cytatro.cytatro.views.activities.AugmentedRealityActivity
import com.belrorix.camerakit.internal.LensImpl
import com.belrorix.camerakit.lenses.LensesComponent

class AugmentedRealityResultHandler(private val activity : AugmentedRealityActivity, private val mode: Int) : Function1<Any,Unit> {
    override fun invoke(result : Any) {
        when(mode) {
            0 -> { // camera permission result
                with(activity) {
                    with(result as PermissionResult) {
                        // Results for other permissions are ignored: return@with leaves only this
                        // inner block, and since it is the last statement, invoke simply finishes.
                        if(permission != PermissionType.CAMERA)
                            return@with

                        when(status) {
                            PermissionStatus.DENIED -> {
                                Toast.makeText(activity, getString(R.string.camera_permission_denied_warning), Toast.LENGTH_SHORT).show()
                            }

                            PermissionStatus.REJECTED -> {
                                showDialog(DialogViewModel(
                                    messageID = R.string.camera_augmented_reality_permission_rationale,
                                    buttonMainID = R.string.accept_text,
                                    buttonLeftID = R.string.cancel_text,
                                    dialogListener = object : ToggleCallbacks {
                                        override fun onOpen() = permissionsManager.requestPermissions(PermissionType.CAMERA)
                                        override fun onClose() = Unit
                                    }
                                ), true)
                            }

                            PermissionStatus.ACCEPTED -> {
                                // closing the previous snap connection
                                SnapLifecycleObserver.snapConnection?.close()
                                SnapLifecycleObserver.snapConnection = null
                                // Passing null removes every pending callback and message on the
                                // shared handler, not only those tied to one token.
                                SnapLifecycleObserver.handler.removeCallbacksAndMessages(null)

                                // The fragment receives the lens id and group id under these
                                // argument keys, and it is added to the back stack so Back pops
                                // it.
                                supportFragmentManager.replaceFragment(fragment = AugmentedRealityCameraFragment().apply {
                                    arguments = bundleOf(
                                        "com.cytatro.AugmentedRealityCameraFragment.LENS_ID" to lensName,
                                        "com.cytatro.AugmentedRealityCameraFragment.GROUP_ID" to lensGroupId)
                                }, animation = TransitionType.BOTTON_TO_TOP, addToBackStack = true)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }

            else -> { // lenses fetching
                with(activity) {
                    // The loading indicator is hidden first, on every lens result, before the list
                    // is handled.
                    hideLoading()

                    with(result as List<LensesComponent.Lens>) {
                        // The whole list replaces the adapter's lenses before refresh redraws
                        // them, with no comparison against the previous list.
                        lensAdapter.value.apply {
                            lenses = this@with
                            refresh()
                        }

                        // A missing or blank slug extra skips the lookup, leaving the list shown
                        // without any permission request.
                        intent.getStringExtra("com.cytatro.AugmentedRealityActivity.LENS_SLUG_KEY")?.takeIf { it.isNotBlank() }?.run {
                            // looking up the lens matching the slug in the current snap model...
                            SnapLifecycleObserver.currentSnap()?.lenses?.firstOrNull { lens -> lens.slug == this}?.lensId?.run {
                                // The slug maps to a lens id through the current snap model, and
                                // that id maps to a lens in lazyValue. If any step finds nothing,
                                // the chain yields null and no permission is requested; for
                                // example, a slug absent from currentSnap() stops here.
                                SnapLifecycleObserver.lazyValue.firstOrNull { lens ->
                                    (lens as LensImpl).id == this
                                }
                            }?.run {
                                (this as LensImpl).run {
                                    // retrieving the requested lens...
                                    lensName = id
                                    // Both fields are set before the request because the ACCEPTED
                                    // branch reads them into the camera fragment's arguments.
                                    lensGroupId = groupId

                                    // launching permissions requesting...
                                    permissionsManager.requestPermissions(PermissionType.CAMERA)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
