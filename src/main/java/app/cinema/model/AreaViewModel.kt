/*
 * Adapts an area model into a bindable, named view model that exposes its id and name.
 */
package app.cinema.model

import androidx.databinding.Bindable
import base.BaseViewModel
import com.teldarex.trinum.trinumdal.models.AreaModel
import common.Named

class AreaViewModel(id: Int) : BaseViewModel(id), Named {

    @get:Bindable
    override var name: String? = null

    /**
     * Starts with id 0 and then replaces it with the model's id.
     */
    constructor(areaModel: AreaModel) : this(0) {
        id = areaModel.id
        name = areaModel.name
        // the state id is read but not stored
        areaModel.stateId
    }
}
