/*
 * Stores a completed purchase as a row in the PurchasedTicket table and carries its display data.
 * The start time is kept in epoch seconds with a separate offset in seconds, and the getters turn
 * these into Dates, local hour text and a past check. compareTo orders purchases newest first.
 * save marks the record scheduled before delegating, and the static isScheduled looks up a row by
 * purchase id, so a purchase counts as scheduled once it has been saved.
 */
package com.cytatro.beans;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@Table(name = "PurchasedTicket")
public class PurchasedTicket extends CytatroRecord implements Comparable<PurchasedTicket>, Serializable {
    /**
     * Always set to GMT+0 before use, with the offset added to the instant to get local time.
     */
    private static final SimpleDateFormat sdf_with_period = new SimpleDateFormat("hh:mm a",new Locale("en", "EN"));

    /**
     * Its time zone is never set in this class, so getTicketTime formats in the formatter's own
     * zone without applying offset.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd 'de' MMMM 'de' yyyy", new Locale("es", "ES"));

    @Column(name = "id_purchase")
    private long id;
    private String movieName;
    /**
     * Start time in epoch seconds, multiplied by 1000 wherever a Date or millisecond value is
     * needed.
     */
    private long date;
    private String qrUrl;
    private String movieUrl;
    private String buy_code;
    private float score;
    private String versionName;
    private String cinemaName;
    private String auditorium;
    private String boletos;
    private int seatnumber;
    /**
     * Held in cents; getBooking returns units and getBookingInCents the raw value.
     */
    private float booking;
    private float total;
    @Column(name = "scheduled")
    private boolean scheduled;
    private String seats;
    private String iecode;
    private long offset;
    private Session session;
    private String appPurchase;
    @Column(name = "tickets")
    private PaymentSuggestions ticketPaymement;
    private boolean byMasterpass;

    private MethodPayment payment;

    public MethodPayment getPayment() {
        return payment;
    }

    public void setPayments(MethodPayment payments) {
        this.payment = payments;
    }
    /**
     * True when any stored row has this id_purchase, meaning the purchase was saved through save.
     */
    public static boolean isScheduled(long idPurchasedTicket){
        PurchasedTicket ticket = new Select().from(PurchasedTicket.class).where("id_purchase = ? ", idPurchasedTicket).executeSingle();
        return ticket != null;
    }
    public long getPurchasedId() {
        return id;
    }

    public void setPurchasedId(long id) {
        this.id = id;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public Date getDate() {
        return new Date(date * 1000);
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getMovieUrl() {
        if(!movieUrl.contains("http")){
            return "http:" + movieUrl;
        }
        return movieUrl;
    }
    public float getBooking() {
        // 1250 cents gives 12.5.
        return (float)booking/100;
    }
    public float getBookingInCents(){
        return booking;
    }
    public void setBooking(float booking) {
        this.booking = booking;
    }
    public void setMovieUrl(String movieUrl) {
        this.movieUrl = movieUrl;
    }

    public String getBuy_code() {
        return buy_code;
    }

    public void setBuy_code(String buy_code) {
        this.buy_code = buy_code;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getQrUrl() {
        // Same prefix rule as getMovieUrl; qrUrl must be non-null.
        if(!qrUrl.contains("http")){
            return "http:" + qrUrl;
        }
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }


    public String getCinemaName() {
        return cinemaName;
    }

    public void setCinemaName(String cinemaName) {
        this.cinemaName = cinemaName;
    }

    public String getAuditorium() {
        if(this.auditorium == null){
            return "";
        }else{
            return auditorium;
        }
    }

    public void setAuditorium(String auditorium) {
        this.auditorium = auditorium;
    }

    public String getBoletos() {
        return boletos;
    }

    public void setBoletos(String boletos) {
        this.boletos = boletos;
    }

    public int getSeatnumber() {
        return seatnumber;
    }

    public void setSeatnumber(int seatnumber) {
        this.seatnumber = seatnumber;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    @Override
    public int compareTo(PurchasedTicket another) {
        // Reversed order so later purchases sort first: a ticket at 200 s compared with one at 100
        // s returns -1 and comes first.
        return this.getDate().before(another.getDate()) ? 1 : (this.getDate().after(another.getDate()) ? -1 : 0);
    }

    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public String getIecode() {
        return iecode;
    }

    public void setIecode(String iecode) {
        this.iecode = iecode;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public String getAppPurchase() {
        return appPurchase;
    }

    public void setAppPurchase(String appPurchase) {
        this.appPurchase = appPurchase;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public Boolean isPass() {
        long my_time = System.currentTimeMillis();
        long ticket_time = date * 1000;
        // Unlike Session.isPass there is no five-minute grace; the ticket is past as soon as its
        // start time is.
        return my_time > ticket_time;
    }
    public String getHourWithPeriod() {
        Date d = new Date(date * 1000);
        sdf_with_period.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        // With date 7200 and offset -3600, 3,600,000 ms prints at GMT+0 as "01:00 AM".
        return sdf_with_period.format(d.getTime() + offset * 1000).toUpperCase(new Locale("es", "ES"));
    }
    public String getTicketTime(){
        String s = sdf.format(getDate());
        // Only the first character is raised, so a weekday name starts with a capital.
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }
    @Override
    public Long save() {
        // Set before saving so every row written by this method has scheduled true.
        this.setScheduled(true);
        return super.save();
    }

    public PaymentSuggestions getTicketPaymement() {
        return ticketPaymement;
    }

    public void setTicketPaymement(PaymentSuggestions ticketPaymement) {
        this.ticketPaymement = ticketPaymement;
    }

    public boolean isByMasterpass() {
        return byMasterpass;
    }

    public void setByMasterpass(boolean byMasterpass) {
        this.byMasterpass = byMasterpass;
    }
}
