/*
 * Converts a JSON array of versions into Version beans, each stamped with the movie id passed in
 * rather than one read from the JSON. parse calls parseOneVersion for each entry, which uses
 * parseStringArray for the "type" list.
 */
package com.cytatro.json;

import com.cytatro.beans.Version;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionParser {
	private static final String TAG_ID = "id";
	private static final String TAG_LABEL = "label";
	private static final String TAG_TYPE = "type";
	
	private static VersionParser instance = new VersionParser();
	
	public static VersionParser getInstance() {
		return instance;
	}
	
	private VersionParser(){
	}	
	
	/**
	 * An item that throws is logged and skipped; a null array throws on length() and makes the
	 * result null.
	 */
	public List<Version> parse(JSONArray versionsJSON, long movie_id){
		List<Version> versions = new ArrayList<Version>();
		
		try{
			for(int i=0; i<versionsJSON.length(); ++i){
				try {
					JSONObject jsonObjectItem = versionsJSON.getJSONObject(i);
					Version v = parseOneVersion(jsonObjectItem, movie_id);
					
					if(v != null){
						versions.add(v);
					}
					
				} catch (Exception e) {										
					e.printStackTrace();
				}							
			}
			
		} catch (Exception e) {				
			e.printStackTrace();
			return null;
		}
		
		return versions;
	}
	
	public Version parseOneVersion(JSONObject jsonObject, long movie_id){		
		long id = -1;
		try{
			id = jsonObject.getLong(TAG_ID);
		}catch(JSONException e){}		
		
		String label = "";
		try{
			label = jsonObject.getString(TAG_LABEL);	
		}catch(JSONException e){}
		
		// A missing or non-array "type" gives an empty list, so types is never null when the
		// Version is built.
		List<String> types =null;
		try {
			types = parseStringArray(jsonObject.getJSONArray(TAG_TYPE));
		}
		catch(JSONException e){
			types = new ArrayList<String>();
		}
		
		return new Version(id, label, movie_id, types);		
	}
	
	
	/**
	 * Elements that cannot be read as strings are logged and left out, so the result can be
	 * shorter than the array.
	 */
	private List<String> parseStringArray(JSONArray strJSON ){
		List<String> strings = new ArrayList<String>();
		
		for(int i=0; i<strJSON.length(); ++i){
			try {
				String str = strJSON.getString(i);
				strings.add(str);
				
			} catch (JSONException e) {										
				e.printStackTrace();
			}				
		}
		
		return strings;
	}
}
