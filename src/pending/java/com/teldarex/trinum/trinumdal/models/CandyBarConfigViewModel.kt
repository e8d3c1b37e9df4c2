/*
 * Maps a config model's name, min, max and options into a view model, wrapping each option in
 * CandyBarOptionViewModel.
 */
package com.teldarex.trinum.trinumdal.models

import viewmodel.BaseViewModel

class CandyBarConfigViewModel: BaseViewModel<CandyBarConfigModel> {

    var name: String? = null
    var min: Int? = null
    var max: Int? = null
    var options : List<CandyBarOptionViewModel>? = null

    constructor(): super()
    constructor(model: CandyBarConfigModel): this() {
        mapFrom(model)
    }

    override fun mapFrom(model: CandyBarConfigModel) {
        this.id = model.id
        this.name = model.name
        this.min = model.min
        this.max = model.max
        // options always ends up a list, empty when the model has none, so callers need not
        // null-check it.
        val newOptions = ArrayList<CandyBarOptionViewModel>()
        model.options?.forEach {
            newOptions.add(CandyBarOptionViewModel(it))
        }
        options = newOptions
    }
}
