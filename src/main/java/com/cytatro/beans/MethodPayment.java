/*
 * Holds a payment split into ie points, corporate passes, and cash and booking amounts kept in
 * cents. The getters divide cents by 100, and getPaymentDetail joins the non-zero parts into
 * Spanish text.
 */
package com.cytatro.beans;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MethodPayment implements Serializable {

    private long ie;

    private long passes;

    private float cash;

    private float booking;

    public long getIe() {
        return ie;
    }

    public void setIe(long ie) {
        this.ie = ie;
    }

    public long getPasses() {
        return passes;
    }

    public void setPasses(long passes) {
        this.passes = passes;
    }

    public float getCashInCents() {
        return cash;
    }

    public float getCash() {
        return cash / 100.0f;
    }

    public void setCash(float cash) {
        this.cash = cash;
    }

    /**
     * Two decimals of booking / 100, so a stored 2550 becomes "$ 25.50".
     */
    public String getBookingText() {
        NumberFormat formatter = new DecimalFormat("0.00");
        return "$ " + formatter.format(getBooking());
    }

    public float getBooking() {
        return booking / 100.0f;
    }

    public float getBookingInCents() {
        return booking;
    }

    public void setBooking(float bookingCents) {
        this.booking = bookingCents;
    }


    public String getPaymentDetail() {
        String txtPayPasses = "";
        String txtPayPoints = "";
        String txtPayCash = "";

        DecimalFormat format = new DecimalFormat();
        format.setDecimalSeparatorAlwaysShown(false);

        NumberFormat formatter = new DecimalFormat("0.00");

        String text = "";

        //Corporate Passes
        if (passes != 0) {
            text = (passes > 1) ? "Pases Corporativos" : "Pase Corporativo";
            txtPayPasses = format.format(passes) + " " + text;
        }
        //IE points
        if (ie != 0) {
            txtPayPoints = format.format(ie) + " Puntos Invitado Especial";
        }
        //Cash payment
        if (cash != 0) {
            // Cash is shown net of booking: cash 5000 and booking 1000 give "$ 40.00".
            txtPayCash = "$ " + formatter.format((cash-booking) / 100.0f);
        }

        // Because && binds before ||, " + " comes before cash only when cash is shown and passes
        // or points are too. For example, 1 pass, 0 points, cash 5000 and booking 1000 give "1
        // Pase Corporativo + $ 40.00", and all zeros give an empty string.
        String detail = (txtPayPasses +
                ((!txtPayPoints.equals("") && !txtPayPasses.equals("")) ? " + " : "") +
                txtPayPoints +
                ((txtPayPoints.equals("") && txtPayPasses.equals("") || txtPayCash.equals("")) ? "" : " + ") +
                txtPayCash);
        return detail;
    }
}
