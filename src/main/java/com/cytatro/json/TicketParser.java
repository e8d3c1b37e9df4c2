/*
 * Builds one Ticket from a JSON object through the shared singleton, reading ticket id, name,
 * price, currency and cap. Each key is read in its own try, so a missing or mistyped key only
 * falls back to its default ("" for text, 0 for price and cap) and does not stop the others.
 */
package com.cytatro.json;

import com.cytatro.beans.Ticket;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketParser {
	private static final String TAG_TICKET_ID = "ticket_id";
	private static final String TAG_NAME = "name";
	private static final String TAG_PRICE = "price";
	private static final String TAG_CURRENCY = "currency";
	private static final String TAG_CAP = "cap";
	
	private static TicketParser instance = new TicketParser();
	
	public static TicketParser getInstance() {
		return instance;
	}
	
	private TicketParser(){
	}	
	
	public Ticket parse(JSONObject jsonObject){
		String ticket_id = "";
		try{
			ticket_id = jsonObject.getString(TAG_TICKET_ID);
		}catch(JSONException e){}
		
		String name = "";
		try{
			name = jsonObject.getString(TAG_NAME);
		}catch(JSONException e){}
		
		float price = 0.0f;
		try{
			price = (float) jsonObject.getDouble(TAG_PRICE);
		}catch(JSONException e){}
		
		String currency = "";
		try{
			currency = jsonObject.getString(TAG_CURRENCY);	
		}catch(JSONException e){}
		
		int cap = 0;
		try{
			cap = jsonObject.getInt(TAG_CAP);	
		}catch(JSONException e){}
		
		// No path here returns null, so a caller always gets a Ticket, even from an empty object.
		return new Ticket(ticket_id, name, price, currency, cap);		
	}
}
