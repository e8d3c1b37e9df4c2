/*
 * Copies an item model into display fields, turning raw payment values into PaymentMethod entries
 * and each config into a CandyBarConfigViewModel, which in turn wraps its options.
 */
package com.teldarex.trinum.trinumdal.models

import payment.PaymentMethod
import viewmodel.BaseViewModel

class CandyBarItemViewModel: BaseViewModel<CandyBarItemModel> {

    var name: String? = null
    var image: String? = null
    var type: String? = null
    var description: String? = null
    var tax: String? = null
    var price: Double? = null
    var isAlcoholic: Boolean? =  null
    var paymentMethods: List<PaymentMethod>? = null
    var configs: List<CandyBarConfigViewModel>? = null
    /**
     * mapFrom sets neither amount nor isSelected, so mapping again keeps what the screen stored.
     */
    var amount: Int? = null
    var isSelected: Boolean = false

    constructor(): super()
    constructor(model: CandyBarItemModel): this() {
        mapFrom(model)
    }

    override fun mapFrom(model: CandyBarItemModel) {

        this.id = model.id
        this.name = model.name
        this.image = model.image
        this.type = model.type
        this.description = model.description
        this.tax = model.tax
        this.price = model.price
        this.isAlcoholic = model.isAlcoholic
        // Any value for which fromValue returns null is dropped.
        this.paymentMethods = model.paymentMethods?.mapNotNull { PaymentMethod.Companion.fromValue(it) }
        this.configs = model.configs?.map { CandyBarConfigViewModel(model = it) }
    }
}
