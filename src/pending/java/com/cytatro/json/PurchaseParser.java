/*
 * Turns server JSON into purchase beans: parse reads a "purchases" list into Purchase objects,
 * parsePurchasedTickets reads a bare array of full ticket records, and parseRecentPurchasedTicket
 * fills one PurchasedTicket from a purchase reply plus the movie and session already held in an
 * ACTransaction. The two ticket methods build the same per-type summary text, total count and
 * payment suggestions from the tickets array. In parseSinglePurchase each field falls back to its
 * own default, while in the ticket methods a missing required key makes the whole ticket null.
 */
package com.cytatro.json;

import android.util.Log;

import com.cytatro.beans.ACTransaction;
import com.cytatro.beans.MethodPayment;
import com.cytatro.beans.Movie;
import com.cytatro.beans.PayOption;
import com.cytatro.beans.PaymentSugestion;
import com.cytatro.beans.PaymentSuggestions;
import com.cytatro.beans.Purchase;
import com.cytatro.beans.PurchasedTicket;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseParser {
	private static final String TAG_PURCHASE_ID  = "purchase_id";
	private static final String TAG_PURCHASE_DATE = "purchase_date";
	private static final String TAG_MOVIE = "movie";
	private static final String TAG_CODE = "confirmation_code";
	private static final String TAG_CONFIRMATION_CODE = "confirmation_code";
	private static final String TAG_CINEMA_NAME = "cinema_name";
	private static final String TAG_SCHEDULE = "schedule";
	private static final String TAG_PURCHASES = "purchases";
	private static final String TAG_IECODE="iecode";
	private static final String TAG_DETAILS = "details";
	private static final String TAG_FEES = "fees";
	private static final String TAG_BOOKING = "booking";
	private static final String TAG_MOVIE_COVER  = "cover";
	private static final String TAG_VERSION_NAME = "label";
	private static final String TAG_MOVIE_SCORE  = "score";
	private static final String TAG_CINEMA = "cinema";
	private static final String TAG_AUDITORIUM = "auditorium";
	private static final String TAG_TOTAL = "total";
	private static final String TAG_TICKETS = "tickets";
	private static final String TAG_QTY = "qty";
	private static final String TAG_TICKET_NAME = "name";
	private static final String TAG_TICKET_COUNT = "count";
	private static final String TAG_SEATS = "seats";
	private static final String TAG_QRURL = "qr_url";	
	private static final String TAG_SESSION = "session";
	private static final String TAG_DATE = "date";	
	private static final String TAG_QR  = "qr";
	private static final String TAG_APP = "app";
	private static final String TAG_OFFSET = "tz_offset";
	private static final String TAG_ID = "id";
	private static final String TAG_NAME = "name";
	private static final String TAG_METHODS = "methods";
	private static final String TAG_PAYMENT = "payment";
	private static final String TAG_PRICE = "price";
	private static final String TAG_TYPE = "type";
	
	/**
	 * Created when the class loads; the class keeps only static constants, so the one instance is
	 * shared by every caller.
	 */
	private static PurchaseParser instance = new PurchaseParser();
	
	public static PurchaseParser getInstance() {
		return instance;
	}
	
	private PurchaseParser(){
	}	

	/**
	 * Expects an object whose "purchases" key holds an array. Returns null when the text is not
	 * valid JSON or that key is missing, but an item that fails to parse is only logged and
	 * skipped, so the rest still come back.
	 */
	public List<Purchase> parse(String json){
		List<Purchase> purchases = new ArrayList<Purchase>();
		
		try{
			JSONObject jsonData = new JSONObject(json);
			JSONArray purchasesJSON = jsonData.getJSONArray(TAG_PURCHASES);
			
			for(int i=0; i<purchasesJSON.length(); ++i){
				try{
					JSONObject jsonObjectItem = purchasesJSON.getJSONObject(i);
					Purchase purchase = parseSinglePurchase(jsonObjectItem);
					if(purchase != null){
						purchases.add(purchase);
					}
				} catch(Exception e){
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}		
		
		return purchases;
	}
	
	/**
	 * Each field has its own try with an empty-string default, so no single missing key stops the
	 * others; a missing or non-object "movie" becomes an empty Movie.
	 */
	private Purchase parseSinglePurchase(JSONObject jsonObject){
		String purchase_id="";
		try{
			purchase_id = jsonObject.getString(TAG_PURCHASE_ID);
		}catch(JSONException e){}
		
		String purchase_date="";
		try{
			purchase_date= jsonObject.getString(TAG_PURCHASE_DATE);
		}catch(JSONException e){}
		
		Movie movie;
		try{
			movie= MovieParser.getInstance().parseOneMovie(jsonObject.getJSONObject(TAG_MOVIE));
		}catch(JSONException e){
			movie= new Movie();
		}
		
		String confirmation_code = "";
		try{
			confirmation_code = jsonObject.getString(TAG_CODE);
		}catch(JSONException e){}	
		
		String cinema_name = "";
		try{
			cinema_name = jsonObject.getString(TAG_CINEMA_NAME);
		}catch(JSONException e){}
		
		String schedule = "";
		try{
			schedule = jsonObject.getString(TAG_SCHEDULE);
		}catch(JSONException e){}
		
		List<PurchasedTicket> tickets= null;
		return new Purchase(purchase_id, purchase_date, movie, confirmation_code, cinema_name, schedule,tickets);		
	}
	
	/**
	 * Unlike parse, the input is a top-level array, and invalid text yields an empty list rather
	 * than null. A record that parseSinglePurchasedTicket rejects with null, or that throws, is
	 * dropped.
	 */
	public List<PurchasedTicket> parsePurchasedTickets(String json){
		List<PurchasedTicket> purchasedTickets = new ArrayList<PurchasedTicket>();
		try {
			JSONArray purchasesJSON = new JSONArray(json);
			
			for(int i=0; i<purchasesJSON.length(); ++i){
				try{
					JSONObject jsonObject = purchasesJSON.getJSONObject(i);
					PurchasedTicket purchaser = parseSinglePurchasedTicket(jsonObject);
					if(purchaser != null){
						purchasedTickets.add(purchaser);
					}
					
					
					
				} catch(Exception e){
					e.printStackTrace();
				}
			}
			
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return purchasedTickets;
	}
	
	/**
	 * Returns null when a key read outside the inner seat try is missing or mistyped, including
	 * each ticket's qty, name, price, type and payment fields. Only iecode and the seat strings,
	 * read inside their own try, and ie, passes and cash, read only when present, may be absent.
	 */
	public PurchasedTicket parseSinglePurchasedTicket(JSONObject jsonObject){
		
		PurchasedTicket ticket = new PurchasedTicket();
		
		try {
			// The five sub-structures are fetched first, so a missing one rejects the ticket
			// before any setter runs.
			JSONObject movie = jsonObject.getJSONObject(TAG_MOVIE);
			JSONObject cinema = jsonObject.getJSONObject(TAG_CINEMA);
			JSONArray seats = jsonObject.getJSONArray(TAG_SEATS);
			JSONObject session = jsonObject.getJSONObject(TAG_SESSION);
			JSONArray tickets = jsonObject.getJSONArray(TAG_TICKETS);			
			
			
			ticket.setPurchasedId(jsonObject.getLong(TAG_ID));
			ticket.setMovieName(movie.getString(TAG_NAME));
			
			String cover_standard_url = movie.getString(TAG_MOVIE_COVER);
			if (!cover_standard_url.contains("http"))
				cover_standard_url = "http:" + cover_standard_url;
			ticket.setMovieUrl(cover_standard_url);
			
			ticket.setVersionName(movie.getString(TAG_VERSION_NAME));
			ticket.setScore((float) movie.getDouble(TAG_MOVIE_SCORE));	
			
			ticket.setDate(session.getLong(TAG_DATE));			
			ticket.setOffset(session.getLong(TAG_OFFSET));
				
			ticket.setBuy_code(jsonObject.getString(TAG_CODE));
			ticket.setAppPurchase(jsonObject.getString(TAG_APP));
			
			
			String qr_url = jsonObject.getString(TAG_QR);
			if (!qr_url.contains("http"))
				qr_url = "http:" + qr_url;
			
			ticket.setQrUrl(qr_url);
			ticket.setAuditorium(jsonObject.getString(TAG_AUDITORIUM));
			ticket.setCinemaName(cinema.getString(TAG_NAME));
			ticket.setTotal((float) jsonObject.getDouble(TAG_TOTAL));
			
			// boletos joins one "qty name" entry per ticket type with " - ", and quantity sums the
			// qty values: entries {2, Adult} and {1, Child} give "2 Adult - 1 Child" and 3, which
			// is later stored as the seat number.
			String boletos = "";
			int quantity = 0;
			PaymentSuggestions listPayment = new PaymentSuggestions();
			List<PaymentSugestion> listPayments = new ArrayList<PaymentSugestion>();
						
			for(int i=0; i<tickets.length(); i++){
				JSONObject tObj = tickets.getJSONObject(i);
				boletos = boletos + tObj.getInt(TAG_QTY) + " " + tObj.getString(TAG_NAME);
				if(i<tickets.length()-1)
					boletos = boletos + " - ";
				quantity = quantity + tObj.getInt(TAG_QTY);
				
				PaymentSugestion paymentSugestion = new PaymentSugestion();
				paymentSugestion.setPrice((float) tObj.getInt(TAG_PRICE));
				paymentSugestion.setQty(tObj.getInt(TAG_QTY));
				paymentSugestion.setType(tObj.getString(TAG_TYPE));
				
				JSONObject tObjtPayment = tObj.getJSONObject(TAG_PAYMENT);
				PayOption pay = new PayOption();
				pay.setId(tObjtPayment.getString("id"));
				// The value is parsed from its string form; text that is not a number throws
				// NumberFormatException, which the JSONException catch below does not take, so it
				// leaves this method and parsePurchasedTickets skips the record.
				pay.setValue(Float.parseFloat((tObjtPayment.getString("value"))));
				paymentSugestion.setPayment(pay); 
				
				listPayments.add(paymentSugestion);
			}
			
			// payment.details.fees.booking is required, and a missing level rejects the whole
			// ticket. The booking amount goes both to the ticket and to its MethodPayment.
			JSONObject payments = jsonObject.getJSONObject("payment");
			JSONObject details =  payments.getJSONObject("details");
			JSONObject fees = details.getJSONObject("fees");
			long booking = fees.getLong("booking");
			Log.e("TEST", "booking: " + booking);
			ticket.setBooking(booking);
			
			MethodPayment methodPayment = new MethodPayment();
			// Each method amount is set only when its key exists, so absent methods keep whatever
			// MethodPayment starts with; the methods object itself must exist.
			if(payments.getJSONObject("methods").has("ie"))
			methodPayment.setIe(payments.getJSONObject("methods").getLong("ie"));
			if(payments.getJSONObject("methods").has("passes"))
			methodPayment.setPasses(payments.getJSONObject("methods").getLong("passes"));
			if(payments.getJSONObject("methods").has("cash"))
			methodPayment.setCash(payments.getJSONObject("methods").getLong("cash"));
			methodPayment.setBooking(booking);
			ticket.setPayments(methodPayment);	
			
			
			listPayment.setWayToPays(listPayments);		
			ticket.setTicketPaymement(listPayment);
		
			
			String sltSeats="";
			// iecode is read after the seats inside one try, so a missing iecode still keeps the
			// seat string.
			try{
				// Every seat but the last is followed by ", ": ["A1","B2","C3"] gives "A1, B2,
				// C3", and a single seat gives just "A1".
				for(int i=0; i<seats.length(); i++){
					if(i < seats.length() - 1 && seats.length() > 1)
						sltSeats += seats.getString(i) + ", ";
					else
						sltSeats += seats.getString(i);
				}
				ticket.setIecode(jsonObject.getString(TAG_IECODE));
			}catch(Exception e){}
			
			// When no seat was read the string stays empty, and it is stored as null rather than
			// "".
			if(sltSeats.equals(""))
				sltSeats = null;
			
			ticket.setSeats(sltSeats);
			ticket.setBoletos(boletos);
			ticket.setSeatnumber(quantity);
			
		} catch (JSONException e) {
			ticket = null;
		}
		
		return ticket;		
	}
	
	/**
	 * Movie name, cover, score, session date and the session itself come from acTransaction; the
	 * code, QR, auditorium, total, tickets and seats come from the JSON reply. acTransaction must
	 * be non-null, and only JSONException turns into a null result, so other exceptions reach the
	 * caller.
	 */
	public PurchasedTicket parseRecentPurchasedTicket(String json,
			ACTransaction acTransaction) {
		PurchasedTicket ticket = new PurchasedTicket();

		try {

			JSONObject purchase = new JSONObject(json);

			ticket.setMovieName(acTransaction.getMovie().getName());
			ticket.setMovieUrl(acTransaction.getMovie().getCover());
			ticket.setScore(acTransaction.getMovie().getScore());

			ticket.setDate(acTransaction.getSession().getDate());
			ticket.setSession(acTransaction.getSession());
			// TAG_CONFIRMATION_CODE names the same key as TAG_CODE in parseSinglePurchasedTicket.
			ticket.setBuy_code(purchase.getString(TAG_CONFIRMATION_CODE));

			String qr_url = purchase.getString(TAG_QR);
			if (!qr_url.contains("http"))
				qr_url = "http:" + qr_url;
			ticket.setQrUrl(qr_url);
			ticket.setAuditorium(purchase.getString(TAG_AUDITORIUM));

			ticket.setTotal((float) purchase.getDouble(TAG_TOTAL));

			// Same per-type loop as in parseSinglePurchasedTicket, but no payment, booking or
			// methods block is read in this method.
			JSONArray tickets = purchase.getJSONArray(TAG_TICKETS);
			int quantity = 0;
			String boletos = "";
			PaymentSuggestions listPayment = new PaymentSuggestions();
			List<PaymentSugestion> listPayments = new ArrayList<PaymentSugestion>();

			for (int i = 0; i < tickets.length(); i++) {									
				JSONObject tObj = tickets.getJSONObject(i);				
				boletos = boletos + tObj.getInt(TAG_QTY) + " "
						+ tObj.getString(TAG_NAME);
				if (i < tickets.length() - 1)
					boletos = boletos + " - ";
				quantity = quantity + tObj.getInt(TAG_QTY);

				PaymentSugestion paymentSugestion = new PaymentSugestion();
				paymentSugestion.setPrice((float)tObj.getInt(TAG_PRICE));
				paymentSugestion.setQty(tObj.getInt(TAG_QTY));
				paymentSugestion.setType(tObj.getString(TAG_TYPE));
				
				JSONObject tObjtPayment = tObj.getJSONObject(TAG_PAYMENT);
				PayOption pay = new PayOption();
				pay.setId(tObjtPayment.getString("id"));
				pay.setValue(Float.parseFloat((tObjtPayment.getString("value"))));
				paymentSugestion.setPayment(pay); 
				
				listPayments.add(paymentSugestion);	
			}
			
			
			listPayment.setWayToPays(listPayments);			
	
			
			ticket.setTicketPaymement(listPayment);
			ticket.setBoletos(boletos);
			ticket.setSeatnumber(quantity);
			String sltSeats="";			
			// Seats are required here, outside the inner try, so a missing array makes the ticket
			// null. Ids are joined with ", ": ["A1","A2"] gives "A1, A2".
			JSONArray seats = purchase.getJSONArray(TAG_SEATS);
			try {
				
				for (int j = 0; j < seats.length(); j++) {
					if (j > 0)
						sltSeats += ", ";
					sltSeats += seats.getString(j);
				}
				// Read after the seat loop in the same try, so a missing iecode keeps the seats
				// already joined.
				ticket.setIecode(purchase.getString(TAG_IECODE));
			} catch (Exception e) {
			}
			
			if (sltSeats.equals(""))
				sltSeats = null;

			ticket.setSeats(sltSeats);

		} catch (JSONException e) {
			ticket = null;
		}

		return ticket;
	}

}
