/*
 * For loop registration options, the view reports state and whether an option is enabled, lists
 * options and loop items, and marks options selected by their String key.
 */
package com.cytatro.cytatro.contracts.registry

import c9.RegistryScreenState
import com.cytatro.cytatro.contracts.base.BaseContract
import java.util.ArrayList
import n8.LoopPackage

interface LoopRegisterOptionsContract {
    interface View : BaseContract.View{
        fun showOptionsLoading()
        fun getState(): RegistryScreenState?
        fun showRegisterOptions(registerOptions: List<RegistryLoopOptions>)
        fun isOptionEnabled(): Boolean
        fun showLoopItems(loopItems: ArrayList<LoopPackage>)
        fun showSelectedOption(option: String)
        /**
         * Keyed by option name, so each option string must be unique among those shown.
         */
        fun setOptionSelected(option: String, isSelected: Boolean)
    }
    interface Presenter : BaseContract.Presenter<View>
}
