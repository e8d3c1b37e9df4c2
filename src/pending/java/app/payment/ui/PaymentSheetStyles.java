/*
 * Two shared f2.f_2 values, wrapping DebitIconContent.INSTANCE and EditIconContent.INSTANCE, each
 * with its own fixed int and false.
 */
package app.payment.ui;

public abstract class PaymentSheetStyles {

    public static final f2.f_2 debitStyle = new f2.f_2(DebitIconContent.INSTANCE, 1381508991, false);
    public static final f2.f_2 editStyle = new f2.f_2(EditIconContent.INSTANCE, 629401301, false);
}
