/*
 * Turns the JSON responses of a seat-booking transaction into ACTransaction objects. parse builds
 * a new transaction from the ticket list and a few optional flags. parseSelectSeat and
 * parseSeatInfo take an existing transaction, fill in its id, its row-keyed seat layout and its
 * selected seats, and return that same object. Each method catches every exception and returns
 * null when the string is malformed or a required key is missing, so callers must check for null
 * before using the result.
 */
package com.cytatro.json;

import android.content.Context;
import android.util.Log;

import com.cytatro.beans.ACSeat;
import com.cytatro.beans.ACTicket;
import com.cytatro.beans.ACTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser to get the transaction's information
 */
public class ACTransactionParser {

    private static final String TAG_SEATALLOCATION = "seatallocation";
    private static final String TAG_PREMIUM = "premium";
    private static final String TAG_EXTREME = "extreme";
    private static final String TAG_TIMEOUT_TIME = "timeout_time";
    private static final String TAG_TRANSACTION_ID = "transaction_id";
    /**
     * Read only from inside the optional fees object in parseSeatInfo.
     */
    private static final String TAG_BOOKING 	 	= "booking";
    
    // Layout
    private static final String TAG_LAYOUT = "layout";
    private static final String TAG_SEATS  = "seats";
    /**
     * TAG_ROW and TAG_SEAT are the integer keys of the top-level seat entries read by
     * parseSelectSeat.
     */
    private static final String TAG_ROW	   = "row";
    /**
     * TAG_ROW_NAME and TAG_TICKET_NAME both map to "name" but are read from different objects:
     * layout rows and ticket entries.
     */
    private static final String TAG_ROW_NAME = "name";
    private static final String TAG_SEAT = "seat";
    private static final String TAG_TICKET_NAME= "name";
    private static final String TAG_TICKET_PRICE = "price";
    private static final String TAG_TICKET_ID = "id";
    
    private static final String TAG_FEES = "fees";
    
    private static final String TAG_SCREEN_NUMBER = "screen_number";
    
    // Tickets
    private static final String TAG_TICKETS = "tickets";
    
    private Context context;
    private static ACTransactionParser instance;
    
    /**
     * The first call creates the shared parser and keeps that call's context; later calls return
     * it and ignore their argument. The constructor is public, so separate instances can also be
     * made.
     */
    public static ACTransactionParser getInstance(Context cont) {
        if(instance == null) {
            instance = new ACTransactionParser(cont);
        }
        return instance;
    }
    
    /**
     * Constructor
     * @param cont Application's context
     */
    public ACTransactionParser(Context cont) {
        this.context = cont;
    }
    
    
    /**
     * Method to parse the string to a ACTransaction object
     * @param string JSON string returned by the web service
     * @return ACTransaction object
     */
    public ACTransaction parse(String string) {
        
        JSONObject jsonObject;
        try {
            // A string that is not a JSON object throws here, and the outer catch returns null.
            jsonObject = new JSONObject(string);
            
            // Each optional flag keeps its default when the key is missing or not a boolean;
            // screen_number likewise falls back to 0.
            boolean seatallocation = false;
            try {
                seatallocation = jsonObject.getBoolean(TAG_SEATALLOCATION);
            } catch(JSONException e) {
            }

            boolean premium = false;
            try {
                premium = jsonObject.getBoolean(TAG_PREMIUM);
            } catch (JSONException e) {
            }
            
            boolean extreme = false;
            try {
                extreme = jsonObject.getBoolean(TAG_EXTREME);
            } catch (JSONException e ) {
            }
            

            int screen_number = 0;
            try {
                screen_number = jsonObject.getInt(TAG_SCREEN_NUMBER);
            } catch (JSONException e ) {
            }
            
            // Parse the tickets information
            List<ACTicket> tickets = new ArrayList<ACTicket>();

            // The tickets array is required: without it the exception reaches the outer catch and
            // the whole result is null. A single bad ticket only drops that entry.
            JSONArray jsonArray = jsonObject.getJSONArray(TAG_TICKETS);
            for(int i=0; i<jsonArray.length(); i++) {
                try {
                    JSONObject ticketObject = jsonArray.getJSONObject(i);

                    // getLong truncates before the division, so 12550 gives 125.5, and 125.99 is
                    // read as 125, giving 1.25.
                    float price = ticketObject.getLong(TAG_TICKET_PRICE) / 100f;
                    String name = ticketObject.getString(TAG_TICKET_NAME);
                    String id = ticketObject.getString(TAG_TICKET_ID);

                    // A ticket is added only after price, name and id have all been read.
                    ACTicket t = new ACTicket(name, price, id);
                    tickets.add(t);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            // If everything is all right, return the object
            return new ACTransaction(tickets, extreme, premium, screen_number);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
         
        return null;
    }
    
    
    /**
     * Parse the initial information from where to select the seat
     * @param string
     * @return updated object
     */
    public ACTransaction parseSelectSeat(String string, ACTransaction transaction) {
        // Parse the json response
        
        try {
            JSONObject jsonObject = new JSONObject(string);
            // The transaction is changed in place. If a later required key such as the top-level
            // seats array is missing, null is returned, but the caller's object already holds the
            // new id and layout.
            transaction.setTransaction_id(jsonObject.getString(TAG_TRANSACTION_ID));

            JSONArray jsonArray = jsonObject.getJSONArray(TAG_LAYOUT);

            // Rows are keyed by their name, so a repeated row name replaces the seats of the
            // earlier row.
            HashMap<String, List<ACSeat>> layout = new HashMap<String, List<ACSeat>>();

            for(int i=0; i<jsonArray.length(); i++) {
                try {
                    // A row whose name or seats array cannot be read is skipped entirely. The
                    // seats gathered for it so far are discarded.
                    JSONObject layout_object = jsonArray.getJSONObject(i);

                    String row_name = layout_object.getString(TAG_ROW_NAME);

                    List<ACSeat> seats = new ArrayList<ACSeat>();

                    JSONArray seatsObjects_names = layout_object.getJSONArray(TAG_SEATS);
                    for(int j=0; j<seatsObjects_names.length(); j++) {
                        JSONObject seatsArray = seatsObjects_names.getJSONObject(j);

                        // A seat lacking id or status is still added with blank values. The id is
                        // read first, so when only status is missing the id is kept and status
                        // stays "".
                        String idSeat = "", statusSeat = "";
                        try {
                            idSeat = seatsArray.getString("id");
                            statusSeat = seatsArray.getString("status");
                        } catch(Exception e) {
                            Log.e("Cytatro_Log",e.getMessage());
                        }
                        ACSeat seat = new ACSeat(idSeat, row_name, statusSeat);
                        seats.add(seat);
                    }

                    // Stores the row's seats in the order they appear in the JSON array.
                    layout.put(row_name, seats);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            transaction.setLayout(layout);

            List<ACSeat> selectedSeats = new ArrayList<ACSeat>();
            // Get all the seats from the initially
            JSONArray selJsonArray = jsonObject.getJSONArray(TAG_SEATS);
            for (int i=0; i< selJsonArray.length(); i++) {
                try {
                    // In this response each selected seat is an object with integer row and seat
                    // numbers, which become the seat's row and column.
                    JSONObject seatObject = selJsonArray.getJSONObject(i);
                    int row = seatObject.getInt(TAG_ROW);
                    int seat = seatObject.getInt(TAG_SEAT);
                    // These entries carry no id, so it stays "" as for a layout seat without one.
                    ACSeat selSeat = new ACSeat("");
                    selSeat.setRow(row);
                    selSeat.setCol(seat);
                    selectedSeats.add(selSeat);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Replaces any selection the transaction held before.
            transaction.setTickets_selected(selectedSeats);

            return transaction;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Parses the same row layout as parseSelectSeat. It also requires timeout_time, reads an
     * optional booking fee, and takes the selected seats as plain strings rather than row and seat
     * objects.
     */
    public ACTransaction parseSeatInfo(String string, ACTransaction transaction) {

        try {
            JSONObject jsonObject = new JSONObject(string);
            // timeout_time and transaction_id are required; if either is missing, the exception
            // ends in a null result.
            transaction.setTimeout_time(jsonObject.getLong(TAG_TIMEOUT_TIME));
            transaction.setTransaction_id(jsonObject.getString(TAG_TRANSACTION_ID));

            // Both fees and booking are optional. If either is absent, the transaction's booking
            // fee is left unchanged.
            if(jsonObject.has(TAG_FEES)) {
                JSONObject fees = jsonObject.getJSONObject(TAG_FEES);
                if (fees.has(TAG_BOOKING)) {
                    int booking = fees.getInt(TAG_BOOKING);
                    Log.e("TEST", "booking: " + booking);
                    transaction.setFeesBooking(booking);
                }
            }

            // The layout key must be present, because get throws when it is absent. A present
            // value that is not an array keeps this empty array and yields an empty layout rather
            // than a failure.
            JSONArray layoutarr_objects = new JSONArray();
            if(jsonObject.get(TAG_LAYOUT) instanceof JSONArray){
                layoutarr_objects = jsonObject.getJSONArray(TAG_LAYOUT);
            }

            HashMap<String, List<ACSeat>> layout = new HashMap<String, List<ACSeat>>();
            for(int i=0; i<layoutarr_objects.length(); i++) {
                try {
                    JSONObject layout_object = layoutarr_objects.getJSONObject(i);

                    String row_name = layout_object.getString(TAG_ROW_NAME);

                    List<ACSeat> seats = new ArrayList<ACSeat>();

                    JSONArray seatsObjects_names = layout_object.getJSONArray(TAG_SEATS);
                    for(int j=0; j<seatsObjects_names.length(); j++) {
                        JSONObject seatsObject = seatsObjects_names.getJSONObject(j);

                        String idSeat = "", statusSeat = "";
                        try {
                            idSeat = seatsObject.getString("id");
                            statusSeat = seatsObject.getString("status");
                        } catch(Exception e) {
                            Log.e("Cytatro_Log",e.getMessage());
                        }
                        ACSeat seat = new ACSeat(idSeat, row_name, statusSeat);
                        seats.add(seat);
                    }

                    layout.put(row_name, seats);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            transaction.setLayout(layout);

            List<ACSeat> selectedSeats = new ArrayList<ACSeat>();
            // Get all the selected seats from the initially
            JSONArray selJsonArray = jsonObject.getJSONArray(TAG_SEATS);
            for (int i=0; i< selJsonArray.length(); i++) {
                try {
                    // Each string entry is passed to the single-argument ACSeat constructor. An
                    // entry that cannot be read as a string is logged and skipped.
                    ACSeat seat = new ACSeat(selJsonArray.getString(i));
                    selectedSeats.add(seat);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            transaction.setTickets_selected(selectedSeats);
            // Returns the same instance that was passed in, now holding the timeout, id, fee,
            // layout and selection.
            return transaction;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
