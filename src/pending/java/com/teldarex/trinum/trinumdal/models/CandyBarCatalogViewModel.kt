/*
 * Wraps a catalog model for display, copying its fields and wrapping each item in its own view
 * model; mapFrom never touches isSelected.
 */
package com.teldarex.trinum.trinumdal.models

import viewmodel.BaseViewModel

class CandyBarCatalogViewModel: BaseViewModel<CandyBarCatalogModel> {

    var name: String? = null
    var image: String? = null
    var icon: String? = null
    var item: List<CandyBarItemViewModel>? = null
    var isSelected: Boolean = false

    val catalogId get() = this.id
    /**
     * Three items give "3 productos".
     */
    val description get() = "${this.item?.count()} productos"

    constructor(): super()
    constructor(model: CandyBarCatalogModel): this() {
        mapFrom(model)
    }

    override fun mapFrom(model: CandyBarCatalogModel) {
        this.id = model.id
        name = model.name
        image = model.image
        icon = model.icon
        item = model.item?.map { CandyBarItemViewModel(model = it) }
    }
}
