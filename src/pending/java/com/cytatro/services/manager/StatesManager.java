/*
 * Keeps a local table of states in step with the states service. onExecuteRequest reads whatever
 * is stored and reports it at once. handleResponse replaces the stored rows with the downloaded
 * list inside one database transaction, then reports the rows read back. With executeFullRequest
 * the callback therefore fires first with cached data and again after the refresh. The
 * one-argument constructor sets no callback, so that variant only refreshes storage.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.android.volley.Request;
import com.cytatro.beans.State;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StatesManager extends SimpleManager {

	private StatesManagerInterface mStateManagerInterface;

	private Context mContext;

	public StatesManager(Context context) {
		super(context);
		this.serviceUrl = ServiceCatalog.states();
		this.mContext = context;
		this.method = Request.Method.GET;
	}
	public StatesManager(Context context, StatesManagerInterface statesManagerInterface) {
		super(context);
		this.serviceUrl = ServiceCatalog.states();
		this.mStateManagerInterface = statesManagerInterface;
		this.mContext = context;
		this.method = Request.Method.GET;
	}

	@Override
	protected void onExecuteRequest() {
		// Stays null when the read fails, and the callback then receives null instead of an empty
		// list.
		List<State> states = null;
		try{
			states = State.getAll();
		} catch (SQLiteException sqlEx) {
			sqlEx.printStackTrace();
		}
		if (mStateManagerInterface != null) {
			mStateManagerInterface.onDataSuccess(states);
		}
	}

	@Override
	protected void handleResponse(final BaseResponse response) {

		new AsyncTask<Void, Void, List<State>>() {

			@Override
			protected List<State> doInBackground(Void... params) {

				// Parsing sits outside any try block, so a malformed body makes the background
				// task throw before the table is touched.
				List<State> states = GsonUtil.getInstance().fromJson(response.result, new TypeToken<List<State>>() {
				}.getType());
				// The delete and all inserts share one transaction. If any save throws,
				// setTransactionSuccessful is skipped and endTransaction rolls everything back, so
				// the old rows are either all replaced or all kept.
				ActiveAndroid.beginTransaction();
				try{
					State.deleteAll();
					for(State s: states){
						s.save();
						Log.d("Cytatro_Log", "State saved: " + s.getName());
					}

					ActiveAndroid.setTransactionSuccessful();
				}
				finally{
					ActiveAndroid.endTransaction();
				}

				// Reads back from the table, so the callback gets the rows as stored rather than
				// the parsed objects.
				return State.getAll();
			}

			@Override
			protected void onPostExecute(List<State> mListState) {
				super.onPostExecute(mListState);
				if (mStateManagerInterface != null) {
					mStateManagerInterface.onDataSuccess(mListState);
				}
			}
		}.execute();
	}

	@Override
	protected void onRequestError(String error) {
		super.onRequestError(error);
		if (mStateManagerInterface != null) {
			mStateManagerInterface.onError(error);
		}
	}

	public interface StatesManagerInterface extends BaseManagerInterface{
		void onDataSuccess(List<State>list);
	}
}
