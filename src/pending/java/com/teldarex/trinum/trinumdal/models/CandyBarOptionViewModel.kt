/*
 * Copies an option model's id, name, image, price, tax and max into a view model, either at
 * construction or through a later mapFrom call.
 */
package com.teldarex.trinum.trinumdal.models

import viewmodel.BaseViewModel

class CandyBarOptionViewModel: BaseViewModel<CandyBarOptionModel> {

    var name: String? = null
    var image: String? = null
    var price: Double? = null
    var tax: String? = null
    var max: Int? = null

    constructor(): super()
    constructor(model: CandyBarOptionModel): this() {
        mapFrom(model)
    }

    /**
     * Every field is overwritten, even with nulls.
     */
    override fun mapFrom(model: CandyBarOptionModel) {
        this.id = model.id
        this.name = model.name
        this.image = model.image
        this.price = model.price
        this.tax = model.tax
        this.max = model.max
    }
}
