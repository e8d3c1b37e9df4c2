package com.cytatro.cytatro.contracts

/**
 * Contract interface for DaysFilter functionality.
 * Contains the View and Presenter interfaces for the MVP pattern.
 */
interface DaysFilterContract {

    /**
     * Presenter interface for the DaysFilter MVP pattern.
     */
    interface Presenter {
    }

    /**
     * View interface for the DaysFilter MVP pattern.
     */
    interface View {
        /**
         * Unlike the other contracts, neither interface here extends BaseContract, so no base view
         * or presenter members are required.
         */
        fun showDays(daysList: List<*>)
    }
}
