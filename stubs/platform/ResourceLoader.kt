// Stand-in for Compose's a resource loader, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): loads the requested resource id from the resources.
package platform

import android.content.res.Resources
import shared.ResourceRequest

object ResourceLoader {
    @JvmStatic
    fun load(request: ResourceRequest, resources: Resources): Any? {
        val id = request.key as Int
        return if (resources.getResourceTypeName(id) == "drawable") resources.getDrawable(id, null) else resources.getString(id)
    }
}
