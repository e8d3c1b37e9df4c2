package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui4.LensPreviewHolder
import com.belrorix.camerakit.lenses.LensesComponent
import com.cytatro.cytatro.views.activities.AugmentedRealityActivity
import verification.PermissionGroup

/**
 * Lists the AR screen's lenses by name; picking one keeps its id and group id on the activity and
 * asks for the camera permission, whose result opens the camera.
 */
class LensAdapter(private val activity: AugmentedRealityActivity) : RecyclerView.Adapter<LensPreviewHolder>() {

    var lenses: List<LensesComponent.Lens> = emptyList()

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() = lenses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LensPreviewHolder(this, parent)

    override fun onBindViewHolder(holder: LensPreviewHolder, position: Int) {
        val lens = lenses[position]
        holder.binding.nameText.text = lens.name
        holder.itemView.setOnClickListener { onLensSelected(lens.id, lens.groupId) }
    }

    /** Keeps the chosen lens on the activity and asks for the camera before it opens. */
    fun onLensSelected(id: String, groupId: String) {
        activity.lensName = id
        activity.lensGroupId = groupId
        activity.permissionsManager.requestPermissions(PermissionGroup.CAMERA)
    }
}
