/*
 * Carries the state of one ticket purchase: tickets, a seat layout keyed by string, the seats
 * picked so far, the movie, session and cinema, and payment choices such as points, a chosen
 * suggestion, a nip and a movie card. selectSeat and deselectSeat edit the picked list in place,
 * and getSeatsSelected and isTicketSelected read it back. getMovieInfo and getMovieInfo2 format
 * the session start for display.
 */
package com.cytatro.beans;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ACTransaction implements Serializable {

    private List<ACTicket> tickets;

    private String transaction_id;

    private long timeout_time;

    private float feesBooking;

    private HashMap<String, List<ACSeat>> layout;

    /**
     * Seats picked so far, in pick order; selectSeat drops from the front.
     */
    private List<ACSeat> tickets_selected;

    private Date timeInit;

    /**
     * Maximum number of picked seats; once this many are held, selectSeat replaces the oldest
     * pick.
     */
    private int seatsQty;

    private boolean isExtreme;

    private boolean isPremium;

    private boolean isMasterpassOnly;

    private int numberScreen;

    private Movie movie;

    private Session session;

    private Cinema cinema;

    private List<Point> IEPoints;

    private PaymentSuggestions paymentSuggestionSelected;

    private String nip;

    private MovieCard movieCard;

    public ACTransaction() {
    }

    public ACTransaction(List<ACTicket> tickets, boolean isExtreme, boolean isPremium, int numberScreen) {
        this.tickets = tickets;
        this.isExtreme = isExtreme;
        this.isPremium = isPremium;
        this.numberScreen = numberScreen;
    }

    public float getFeesBooking() {
        return feesBooking;
    }

    /**
     * Returns the stored fee divided by 100; getFeesBooking returns it unchanged.
     */
    public float getFeesBookingCents() {
        return feesBooking / 100.0f;
    }

    public void setFeesBooking(float feesBooking) {
        this.feesBooking = feesBooking;
    }

    public List<ACTicket> getTickets() {
        return tickets;
    }

    public void setTickets(List<ACTicket> tickets) {
        this.tickets = tickets;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public long getTimeout_time() {
        return timeout_time;
    }

    public void setTimeout_time(long timeout_time) {
        this.timeout_time = timeout_time;
    }

    public HashMap<String, List<ACSeat>> getLayout() {
        return layout;
    }

    public void setLayout(HashMap<String, List<ACSeat>> layout) {
        this.layout = layout;
    }

    /**
     * When the field is null this returns a fresh empty list that is not stored, so anything added
     * to the result is lost. Call setTickets_selected before selectSeat or deselectSeat, which use
     * the field directly.
     */
    public List<ACSeat> getTickets_selected() {
        if (tickets_selected == null) {
            return new ArrayList<>();
        }
        return tickets_selected;
    }

    public Date getTimeInit() {
        return timeInit;
    }

    public void setTimeInit(Date timeInit) {
        this.timeInit = timeInit;
    }

    public int getSeatsQty() {
        return seatsQty;
    }

    public void setSeatsQty(int seatsQty) {
        this.seatsQty = seatsQty;
    }

    public boolean isExtreme() {
        return isExtreme;
    }

    public void setExtreme(boolean extreme) {
        isExtreme = extreme;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public int getNumberScreen() {
        return numberScreen;
    }

    public void setNumberScreen(int numberScreen) {
        this.numberScreen = numberScreen;
    }

    public Movie getMovie() {
        return movie;
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public Cinema getCinema() {
        return cinema;
    }

    public void setCinema(Cinema cinema) {
        this.cinema = cinema;
    }

    public void setTickets_selected(List<ACSeat> tickets_selected) {
        this.tickets_selected = tickets_selected;
    }

    public String getMovieInfo() {

        // The session date is multiplied by 1000, so it is read as seconds. It is formatted with
        // Spanish weekday and month names in the device's default zone, and the result is a
        // newline, the date, a newline and the session hour.
        SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE, dd 'de' MMMM 'de' yyyy", new Locale("es", "ES"));
        String day = sdf1.format(new Date(getSession().getDate() * 1000L));
        String hour = "\n" + day + "\n" +
                getSession().getHour();

        return hour;
    }

    public String getMovieInfo2() {

        // Same layout as getMovieInfo, but it ends with getHourWithPeriod instead of getHour.
        SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE, dd 'de' MMMM 'de' yyyy", new Locale("es", "ES"));
        String day = sdf1.format(new Date(getSession().getDate() * 1000L));
        String hour = "\n" + day + "\n" +
                getSession().getHourWithPeriod();

        return hour;
    }

    /**
     * Keeps the newest picks: with seatsQty 2 and picks [A, B], selecting C removes A and leaves
     * [B, C]. Expects a mutable tickets_selected and a seatsQty of at least 1.
     */
    public void selectSeat(ACSeat s) {
        if (tickets_selected.size() >= seatsQty) {
            tickets_selected.remove(0);
        }
        tickets_selected.add(s);
    }

    /**
     * Matches by row and column rather than by object or id, and removes only the last match; a
     * seat with no match leaves the list unchanged.
     */
    public void deselectSeat(ACSeat s) {
        ACSeat sDel = null;
        for (ACSeat seat : tickets_selected) {
            if (seat.getRow() == s.getRow() && seat.getCol() == s.getCol()) {
                sDel = seat;
            }
        }
        if (sDel != null) {
            tickets_selected.remove(sDel);
        }
    }

    public String getSeatsSelected() {
        String seats = "";
        for (ACSeat s : this.getTickets_selected()) {
            // Appends row name plus column for each seat: row F with columns 7 and 8 gives
            // "F7,F8," before the last comma is cut.
            seats = seats + s.getRow_name() + s.getCol() + ",";
        }
        // Needs at least one picked seat; with none the string is empty and substring(0, -1)
        // throws.
        return seats.substring(0, seats.length() - 1);
    }

    /**
     * Compares idSeat values, so a seat counts as selected when any picked seat has the same id.
     */
    public boolean isTicketSelected(String id) {
        boolean selected = false;
        if (this.getTickets_selected() != null && !this.getTickets_selected().isEmpty()) {
            for (ACSeat seat : this.getTickets_selected()) {
                if (seat.getIdSeat().equals(id)) {
                    selected = true;
                }
            }
        }
        return selected;
    }

    /**
     * Unlike getTickets_selected, this stores the new list, so additions made through the result
     * persist.
     */
    public List<Point> getIEPoints() {
        if (IEPoints == null) {
            IEPoints = new ArrayList<>();
        }
        return IEPoints;
    }

    public void setIEPoints(List<Point> IEPoints) {
        this.IEPoints = IEPoints;
    }

    public PaymentSuggestions getPaymentSuggestionSelected() {
        return paymentSuggestionSelected;
    }

    public void setPaymentSuggestionSelected(PaymentSuggestions paymentSuggestionSelected) {
        this.paymentSuggestionSelected = paymentSuggestionSelected;
    }

    public String getNip() {
        return nip;
    }

    public void setNip(String nip) {
        this.nip = nip;
    }

    public MovieCard getMovieCard() {
        return movieCard;
    }

    public void setMovieCard(MovieCard movieCard) {
        this.movieCard = movieCard;
    }

    public boolean isMasterpassOnly() {
        return isMasterpassOnly;
    }

    public void setMasterpassOnly(boolean masterpassOnly) {
        isMasterpassOnly = masterpassOnly;
    }
}
