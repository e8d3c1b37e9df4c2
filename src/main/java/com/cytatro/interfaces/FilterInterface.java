package com.cytatro.interfaces;

/**
 * Filter interface interface
 */
public interface FilterInterface {

    /**
     * Update the filter view and fragment actions
     * @param actions lit of actions
     */
    void filterAction(final Object actions);


    /**
     * Set the status of the current fragment filter selected
     * @param enabled status
     */
    void setFilterStatus(final boolean enabled);


    /**
     * Change the current fragment view
     * @param fragmentName name of the fragment
     */
    void changeView(final Object fragmentName);

}
