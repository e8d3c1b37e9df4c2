/*
 * Rebuilds ProcedureOptionViewModel instances from a Parcel or from a LoopProcedureOptionModel.
 * createFromParcel must read fields in exactly the order writeToParcel writes them; reordering one
 * side alone shifts every later value.
 */
package app.cinema.model

import android.os.Parcel
import android.os.Parcelable
import com.teldarex.trinum.trinumdal.models.LoopProcedureOptionModel

class ProcedureOptionViewModelCreator : Parcelable.Creator<ProcedureOptionViewModel>
{
    override fun createFromParcel(parcel: Parcel): ProcedureOptionViewModel {
        // Null strings and a null list read back as empty values. subBenefits always comes back
        // empty, so a parcel round trip drops any nested options.
        return ProcedureOptionViewModel(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.createStringArrayList() ?: listOf(),
                parcel.readDouble(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                listOf()
        )
    }

    override fun newArray(size: Int): Array<ProcedureOptionViewModel?> {
        return arrayOfNulls(size)
    }


    companion object
    {
        // Starts with no sub-options; nested options are attached afterwards with
        // copyWithSubBenefits.
        fun fromModel(model: LoopProcedureOptionModel): ProcedureOptionViewModel
        {
            return ProcedureOptionViewModel(
                    id = model.id,
                    parent = model.parent,
                    name = model.name,
                    icon = model.icon,
                    termsUrl = model.termsUrl,
                    price = model.price,
                    benefits = model.benefits,
                    subBenefits = listOf()
            )
        }
    }

}
