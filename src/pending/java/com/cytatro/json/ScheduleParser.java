/*
 * Builds a Schedule from a JSON object's date and schedule_id, each defaulting to an empty string
 * when missing.
 */
package com.cytatro.json;

import com.cytatro.beans.Schedule;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleParser {
	private static final String TAG_DATE = "date";
	private static final String TAG_SCHEDULE_ID = "schedule_id";
	
	private static ScheduleParser instance = new ScheduleParser();
	
	public static ScheduleParser getInstance() {
		return instance;
	}
	
	private ScheduleParser(){
	}
	
	public Schedule parseSingleSchedule(JSONObject jsonObject){
		
		String date = "";
		try{
			date = jsonObject.getString(TAG_DATE);
		}catch(JSONException e){}
		
		String schedule_id = "";
		try{
			// The id is read as an int and turned into text, so 42 becomes "42"; a non-numeric
			// value leaves it empty.
			schedule_id = Integer.toString(jsonObject.getInt(TAG_SCHEDULE_ID));
		}catch(JSONException e){}
		
		return new Schedule(date, schedule_id);		
	}

	
	
	
}
