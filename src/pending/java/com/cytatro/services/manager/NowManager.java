/*
 * Requests the movies showing now, either near a given cinema or across the user's favorites, and
 * returns them with a flag saying which. The constructor picks the URL from the cinema id and the
 * limit. handleResponse parses the "data" array in the background, and onPostExecute passes the
 * list and isFav to the listener.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.cytatro.beans.Now;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class NowManager  extends SimpleManager {

	private NowManagerInterface nowManagerInterface;
    /**
     * Set once in the constructor and echoed to the listener so it can tell the two listings
     * apart.
     */
    private boolean isFav;

	public interface NowManagerInterface extends BaseManagerInterface {
		public void onDataSuccess(List<Now> now, boolean isFav);
	}

	public NowManager(Context context, int idCinema, NowManagerInterface nowInterface, int limit) {
		super(context);
		nowManagerInterface = nowInterface;
        // A cinema id of 0 means the favorites listing
        isFav = idCinema == 0;

        if (!isFav) {
            serviceUrl = ServiceCatalog.nowNear(idCinema, limit);
        } else {
            serviceUrl = ServiceCatalog.nowFavorites(limit);
        }

		mContext = context;
		method = 0;
	}

	@Override
	protected void onExecuteRequest() {

	}

	@Override
	protected void handleResponse(final BaseResponse resp) {

		new AsyncTask<Void, Void, List<Now>>(){

			@Override
			protected List<Now> doInBackground(Void... voids) {
				// If parsing throws, this empty list survives and is still delivered. Only a null
				// parse result or a null listener suppresses the callback.
				List<Now> moviesNow = new ArrayList<Now>();

				try{
                    moviesNow  = GsonUtil.getInstance().<List<Now>>fromJson(resp.resultJSON.get("data").toString(), new TypeToken<List<Now>>(){}.getType());
				}catch (Exception e){
					Log.e("NowManager: ",e.getMessage());
				}
				return moviesNow;
			}

			@Override
			protected void onPostExecute( List<Now> movies) {
				super.onPostExecute(movies);
				if(nowManagerInterface != null && movies != null){
					nowManagerInterface.onDataSuccess(movies, isFav);
				}
			}

		}.execute();

	}

	@Override
	protected void onRequestError(String errorMessage) {
		super.onRequestError(errorMessage);
		nowManagerInterface.onError(errorMessage);
	}
}
