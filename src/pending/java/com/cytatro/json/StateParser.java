/*
 * Parses a JSON array of states, each with its own list of areas, into State and Area beans. parse
 * walks the array and calls parseSingleState, which in turn calls parseSingleArea for each entry
 * under "areas". A broken entry at either level is logged and skipped, and invalid top-level text
 * yields an empty list.
 */
package com.cytatro.json;

import com.cytatro.beans.Area;
import com.cytatro.beans.State;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StateParser {
	private static final String TAG_STATE_ID = "state_id";
	private static final String TAG_NAME = "name";
	private static final String TAG_ID = "id";
	private static final String TAG_AREA = "area";
	private static final String TAG_AREAS_ARRAY  = "areas";
	private static final String TAG_STATE  = "state";
	
	private static StateParser instance = new StateParser();
	
	public static StateParser getInstance() {
		return instance;
	}
	
	private StateParser(){
		
	}

	public List<State> parse(String json) {
		
		List<State> states = new ArrayList<State>();
		
		try {
			JSONArray jStates = new JSONArray(json);
			
			for(int i=0; i<jStates.length(); ++i){
				try {
					JSONObject jsonObjectItem = jStates.getJSONObject(i);
					State st = parseSingleState(jsonObjectItem);
					
					if(st != null){
						states.add(st);
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}							
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return states;
	}
	
	public State parseSingleState(JSONObject jsonObject){
		
		// A state without an "id" keeps "-1"; the state's own id comes from "id", while areas
		// carry their state under "state_id".
		String stateId = "-1";		
		try{
			stateId = jsonObject.getString(TAG_ID);
		}catch(JSONException e){}		
		
		String stateName = "";
		try{
			stateName = jsonObject.getString(TAG_NAME);	
		}catch(JSONException e){}
		
		List<Area> areas = new ArrayList<Area>();
		try{			
			// The areas value is read with getString and re-parsed into an array; if the key is
			// missing or the parse fails, the error is logged and the state keeps an empty area
			// list.
			JSONArray jAreas = new JSONArray(jsonObject.getString(TAG_AREAS_ARRAY));
			
			for(int i=0; i<jAreas.length(); ++i){
				try {
					JSONObject jsonObjectItem = jAreas.getJSONObject(i);
					Area ar = parseSingleArea(jsonObjectItem);
					
					if(ar != null){
						areas.add(ar);
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}						
		
			}
			
		} catch(Exception e){	
			e.printStackTrace();
		}		
	
		
		State state = new State(stateId, stateName,areas);
		
		return state;		
	}

	/**
	 * Area ids default to "-1" and names and state ids to "", so each area object yields an Area.
	 */
	private Area parseSingleArea(JSONObject jsonObjectItem) {
		String areaId = "-1";		
		try{
			areaId = jsonObjectItem.getString(TAG_ID);
		}catch(JSONException e){}		
		
		String areaName = "";
		try{
			areaName = jsonObjectItem.getString(TAG_NAME);	
		}catch(JSONException e){}
		
		String stateId="";
		try{
			stateId= jsonObjectItem.getString(TAG_STATE_ID);
		}catch(JSONException e){}
		
		Area area = new Area(areaId, areaName,stateId);
		
		return area;		
	}
}
