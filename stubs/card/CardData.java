// Stand-in for part of the OpenPay Android SDK (a payment processor; not served on Maven Central,
// and a payment service is not rebuilt): only the members OpenPayManager calls. No token is ever
// issued: the token task reports a communication error.
package card;

/** The card fields a token request sends. */
public class CardData {
    private String holderName;
    private String cardNumber;
    private String expirationMonth;
    private String expirationYear;
    private String cvv;

    public String getHolderName() { return holderName; }
    public void setHolderName(String holderName) { this.holderName = holderName; }
    public String getCardNumber() { return cardNumber; }
    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
    public String getExpirationMonth() { return expirationMonth; }
    public void setExpirationMonth(String expirationMonth) { this.expirationMonth = expirationMonth; }
    public String getExpirationYear() { return expirationYear; }
    public void setExpirationYear(String expirationYear) { this.expirationYear = expirationYear; }
    public String getCvv() { return cvv; }
    public void setCvv(String cvv) { this.cvv = cvv; }
}
