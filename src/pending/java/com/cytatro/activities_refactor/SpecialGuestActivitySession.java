/*
 * A serializable holder for the SpecialGuest used by SpecialGuestActivity, kept across recreation
 * through the saved-state bundle.
 */
package com.cytatro.activities_refactor;

import com.cytatro.beans.SpecialGuest;

import java.io.Serializable;

public class SpecialGuestActivitySession implements Serializable {

    SpecialGuest specialGuest;

    public SpecialGuest getSpecialGuest() {
        return specialGuest;
    }

    public void setSpecialGuest(SpecialGuest mSpecialGuest) {
        this.specialGuest = mSpecialGuest;
    }
}
