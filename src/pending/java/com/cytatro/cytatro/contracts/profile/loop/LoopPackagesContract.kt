/*
 * For loop packages, the presenter reads the package code from the view, then shows the name, the
 * list, details, items and a purchase summary.
 */
package com.cytatro.cytatro.contracts.profile.loop

import com.cytatro.cytatro.contracts.base.BaseContract
import java.util.ArrayList
import n8.LoopPackage

interface LoopPackagesContract {

    interface View : BaseContract.View{

        /**
         * Non-null String, so the view must always supply a package code before the presenter
         * loads data.
         */
        fun getPackageCode(): String

        fun showPackagesLoading()

        fun showPackageName(name: String)

        fun showPackageList(packages: List<LoopPackage>)

        fun showPackageDetails(code: String, description : String)

        fun showPackageItems(items: ArrayList<NuevoLoopPackagesDetail.Result>)

        fun showPackage(packageItem : LoopPackage)

        /**
         * Amount is a Long, while the payment, type and initial date arrive as preformatted
         * strings.
         */
        fun showPurchaseSummary(amount: Long, payment: String, type: String, initialDate: String)

    }

    interface Presenter : BaseContract.Presenter<View> {}
}
