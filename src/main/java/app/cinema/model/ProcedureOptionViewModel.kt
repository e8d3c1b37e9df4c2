/*
 * Describes one procedure option with its price, benefit strings and nested sub-options, and lets
 * it pass through an Android Parcel. writeToParcel writes seven fields, and
 * ProcedureOptionViewModelCreator reads them back in the same order.
 */
package app.cinema.model

import android.os.Parcel
import android.os.Parcelable

data class ProcedureOptionViewModel(
       val id: String,
       val name: String,
       val icon: String,
       val benefits: List<String>,
       val price: Double,
       val termsUrl: String,
       val parent: String,
       val subBenefits: List<ProcedureOptionViewModel>
): Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    // subBenefits are not written to the parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeStringList(benefits)
        parcel.writeDouble(price)
        parcel.writeString(termsUrl)
        parcel.writeString(parent)
    }

    companion object {
        @JvmField
        val CREATOR = ProcedureOptionViewModelCreator()

        /**
         * This is an extension declared inside the companion, so callers need it in scope. The
         * data-class copy keeps every other field as it is.
         */
        fun ProcedureOptionViewModel.copyWithSubBenefits(subBenefits: ArrayList<ProcedureOptionViewModel>): ProcedureOptionViewModel {
            return this.copy(subBenefits = subBenefits)
        }
    }
}
