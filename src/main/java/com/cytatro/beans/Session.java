/*
 * Models one showtime read from JSON through Gson names: a start time in epoch seconds, a
 * time-zone offset in seconds, ticket types and accepted payment methods. Display getters add
 * tz_offset to the start instant and format with static formatters set to GMT+0, so the text shows
 * the cinema's wall-clock time whatever the device zone. Each getter resets its formatter's zone
 * first because getDatetime changes the zone of sdf0 and sdf4. getDayMonth is the only method that
 * fills d, so getHour, getDay and getDayAndNumber rely on it having run first.
 */
package com.cytatro.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Session implements Serializable, Cloneable {

    /**
     * Gson maps the JSON strings "ie", "cash" and "passes" to these constants; id holds the same
     * string for use as plain text.
     */
    public enum PaymentMethodType {
        @SerializedName("ie") IE("ie"), @SerializedName("cash") CASH("cash"), @SerializedName("passes") PASS("passes");
        public final String id;

        PaymentMethodType(String id) {
            this.id = id;
        }
    }

    public enum Availability {@SerializedName("low") LOW, @SerializedName("mid") MID, @SerializedName("high") HIGH}

    private static final SimpleDateFormat sdf0 = new SimpleDateFormat("EEEE, dd 'de' MMMM 'de' yyyy", new Locale("es", "ES"));
    private static final SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm",new Locale("es", "ES"));
    private static final SimpleDateFormat sdf4 = new SimpleDateFormat("hh:mm a",new Locale("en", "EN"));
    private static final SimpleDateFormat sdf1 = new SimpleDateFormat("EE",new Locale("es", "ES"));
    private static final SimpleDateFormat sdf5 = new SimpleDateFormat("EE dd",new Locale("es", "ES"));
    private static final SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM",new Locale("es", "ES"));
    /**
     * Parses zone-less datetime strings; getDatetime also copies its time zone into the display
     * formatters, so parsing and formatting use one zone and the wall-clock fields come through
     * unchanged.
     */
    public static final SimpleDateFormat sdf_parser_time_zone = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",new Locale("en", "EN"));
    private long id;
    private long date;
    private boolean seatallocation;
    private boolean premium;
    /**
     * Seconds added to the UTC start instant to reach local time; -3600 moves the shown time one
     * hour earlier.
     */
    private long tz_offset;
    private String cinema_id;
    private Availability availability;
    private int screen_number;
    private List<Ticket> tickets = new ArrayList<Ticket>();
    @SerializedName("payment_methods")
    private List<PaymentMethodType> paymentsMethods = new ArrayList<PaymentMethodType>();
    private boolean extreme;
    public String dayMonth;
    public String day;
    /**
     * Assigned only by getDayMonth, from date; other day and hour getters read whatever it last
     * stored.
     */
    public Date d;
    public String hour;
    public String hour2;
    /**
     * Text start time, used by getMovieInfo only when date is 0.
     */
    private String datetime;
    private boolean fromNow;

    @Override
    public Session clone() throws CloneNotSupportedException {
        return (Session)super.clone();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTz_offset(long tz_offset) {
        this.tz_offset = tz_offset;
    }

    public long getTz_offset() {
        return tz_offset;
    }

    public long getDate() {

        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }


    public String getCinema_id() {
        return cinema_id;
    }

    public void setCinema_id(String cinema_id) {
        this.cinema_id = cinema_id;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public boolean isSeatallocation() {
        return seatallocation;
    }

    public int getScreen_number() {
        return screen_number;
    }

    public void setScreen_number(int screen_number) {
        this.screen_number = screen_number;
    }

    public void setSeatallocation(boolean seatallocation) {
        this.seatallocation = seatallocation;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    /**
     * Returns the code of the first ticket with qty above 0 whose extra map has "requires_coupon";
     * null when tickets is null or no ticket matches.
     */
    public String getCouponCode() {
        if (tickets != null) {
            for (Ticket t : tickets) {
                if (t.getQty() > 0 && t.isTicketWithBenefits()) {
                    return t.getCode();
                }
            }
        }
        return null;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public boolean isExtreme() {
        return extreme;
    }

    public Availability getAvailability() {
        return availability;
    }

    public String getHour() {
        sdf4.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        // With d at 7200 s and tz_offset -3600, the formatted instant is 3,600,000 ms, which
        // prints at GMT+0 as "01:00 AM".
        hour = sdf4.format(d.getTime() + tz_offset * 1000).toUpperCase(new Locale("en", "EN"));
        return hour;
    }
    public String getHourWithPeriod() {
        sdf4.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        // Builds its instant from date directly, so unlike getHour it does not need getDayMonth to
        // have set d.
        hour2 = sdf4.format(new Date(date * 1000).getTime() + tz_offset * 1000).toUpperCase(new Locale("en", "EN"));
        return hour2;
    }

    public String getDay() {
        sdf1.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        day = sdf1.format(d.getTime() + tz_offset * 1000).toUpperCase(new Locale("es", "ES"));
        return day;
    }

    public String getDayAndNumber() {
        sdf5.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        return sdf5.format(d.getTime() + tz_offset * 1000);
    }

    public String getDayMonth() {
        // Refreshes d from date, which getHour, getDay and getDayAndNumber then read.
        d = new Date(date * 1000);
        sdf2.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        dayMonth = sdf2.format(d.getTime() + tz_offset * 1000).toUpperCase(new Locale("es", "ES"));
        return dayMonth;
    }

    public List<PaymentMethodType> getPaymentsMethods() {
        return paymentsMethods;
    }

    public List<PaymentMethodType> getMissingPaymentsMethods(){
        List<PaymentMethodType> missinPayments = new ArrayList<Session.PaymentMethodType>();
        // The bound of 3 matches the three constants of PaymentMethodType; each one not found in
        // paymentsMethods is added in declaration order, so [CASH] yields [IE, PASS].
        // paymentsMethods must not be null.
        for(int i = 0;i<3;i++) {
            PaymentMethodType currentPayment = PaymentMethodType.values()[i];
            boolean addToMissingPayment = true;
            for(int j = 0;j<paymentsMethods.size();j++){
                if(currentPayment==paymentsMethods.get(j)) {
                    addToMissingPayment = false;
                    break;
                }
            }
            if(addToMissingPayment) missinPayments.add(currentPayment);
        }
        return missinPayments;
    }

    public void setPaymentsMethods(List<PaymentMethodType> paymentsMethods) {
        this.paymentsMethods = paymentsMethods;
    }

    public void setExtreme(boolean extreme) {
        this.extreme = extreme;
    }

    public String getDayWithOffset() {
        sdf2.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        long my_time = System.currentTimeMillis();
        // Current time shifted by the same offset, formatted as dd/MM so isPast can compare it
        // with getDayMonth.
        return sdf2.format(my_time + tz_offset * 1000);
    }

    public Boolean isPast() {
        long my_time = System.currentTimeMillis();
        long movie_time = date * 1000;
        Boolean band = true;
        // Returns false only when the session falls on today's local dd/MM and started less than
        // five minutes ago or is still ahead; a session at 20:00 checked at 20:04 the same day is
        // not past, while one on another day always counts as past.
        if (getDayMonth().equalsIgnoreCase(getDayWithOffset()) && (my_time - 5 * 60 * 1000) < movie_time) {
            band = false;
        }
        return band;
    }
    public Boolean isPass() {
        long my_time = System.currentTimeMillis();
        long movie_time = date * 1000;

        // True once more than five minutes have passed since the start: at start plus 6 min it is
        // true, at start plus 4 min false.
        return my_time - 5 * 60 * 1000 > movie_time;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getMovieInfo(){
        // A nonzero date wins; the day is formatted from date plus offset, its first letter is
        // raised and " - " plus the hour is appended. Otherwise the datetime text is used, and ""
        // when neither is set.
        if(this.getDate() != 0){
            sdf0.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            String day = sdf0.format(new Date(this.getDate() * 1000 + tz_offset * 1000));
            return day.substring(0, 1).toUpperCase() + day.substring(1)+ " - " +getHourWithPeriod();
        }else if(datetime != null){
            return getDatetime();
        }
        return "";
    }
    public String getDatetime(){
        String day = "";
        String hour = "";
        try{
                Date date = sdf_parser_time_zone.parse(this.datetime);
                // The parsed Date is formatted in the parser's own zone, so "2024-...T18:30:00"
                // keeps 18:30 as its hour.
                sdf0.setTimeZone(sdf_parser_time_zone.getTimeZone());
                sdf4.setTimeZone(sdf_parser_time_zone.getTimeZone());
                day = sdf0.format(date).toUpperCase(new Locale("en", "EN"));
                hour = sdf4.format(date.getTime()).toUpperCase(new Locale("es", "ES"));

        }catch(ParseException pe ){
            pe.printStackTrace();
            // Unparseable text is returned as it stands, so callers still get something to show.
            return this.datetime;
        }
        return day.substring(0, 1).toUpperCase() + day.substring(1)+" - "+hour;
    }

    public boolean isFromNow() {
        return fromNow;
    }

    public void setFromNow(boolean fromNow) {
        this.fromNow = fromNow;
    }
}
