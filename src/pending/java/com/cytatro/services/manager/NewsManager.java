/*
 * Loads the list of news articles and delivers it to a listener. The constructor points the
 * request at the articles endpoint with id 0. handleResponse deserializes the array under the
 * "articles" key of the response JSON on a background thread, then calls onDataSuccess on the main
 * thread. Errors from the request are forwarded to onError when a listener is set.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.cytatro.beans.News;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class NewsManager extends SimpleManager {
	private NewsManagerInterface newsManagerInterface;
	
	public interface NewsManagerInterface extends BaseManagerInterface{
		public void onDataSuccess(List<News> news);
	}

	public NewsManager(Context context, NewsManagerInterface newsInterface) {
		super(context);
        method = 0;
		newsManagerInterface = newsInterface;
        serviceUrl = ServiceCatalog.articles(0L);
	}

	@Override
	protected void onExecuteRequest() {

	}

	@Override
	protected void handleResponse(final BaseResponse baseResponse) {
		new AsyncTask<Void, Void, List<News>>(){

			@Override
			protected List<News> doInBackground(Void... params) {
				List<News> news = null;
				
				try {
                    // Any parse failure or missing "articles" key is caught below, so the listener
                    // receives null instead of a list.
                    news = GsonUtil.getInstance().<List<News>>fromJson(baseResponse.resultJSON.get("articles").toString(), new TypeToken<List<News>>(){}.getType());
				} catch (Exception e) {
					e.printStackTrace();
				} 
				
				return news;
			}

			@Override
			protected void onPostExecute(List<News> news) {
				super.onPostExecute(news);
				newsManagerInterface.onDataSuccess(news);
			}
			
		}.execute();
		
		
		
	}

	@Override
	protected void onRequestError(String errorMessage) {
		super.onRequestError(errorMessage);
		if(newsManagerInterface != null){
			newsManagerInterface.onError(errorMessage);
		}
	}

}
