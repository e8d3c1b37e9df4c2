/*
 * Fetches a single news article by id and hands it to a listener. The constructor stores the
 * listener and builds the article URL from the id. handleResponse, an override of SimpleManager,
 * parses the raw result text as a JSON list on a background thread. It then passes only the first
 * element back on the main thread through onDataSuccess. Request failures reach the listener's
 * onError when a listener is set.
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

public class NewsDetailManager extends SimpleManager {
	private NewsDetailManagerInterface newsManagerInterface;
	
	public interface NewsDetailManagerInterface extends BaseManagerInterface{
		public void onDataSuccess(News news);
	}

	public NewsDetailManager(Context context,
			NewsDetailManagerInterface newsInterface, long idArticles) {
		super(context);
        method = 0;
		newsManagerInterface = newsInterface;
        serviceUrl = ServiceCatalog.articles(idArticles);
	}

	@Override
	protected void onExecuteRequest() {

	}

	@Override
	protected void handleResponse(final BaseResponse baseResponse) {
		new AsyncTask<Void, Void, News>(){

			@Override
			protected News doInBackground(Void... params) {
				News news = null;
				
				try {
					// The reply is a list even for one id. An empty, null or unparsable result
					// leaves news null, and that null is still delivered through onDataSuccess.
					List<News> newsList =  GsonUtil.getInstance().<List<News>>fromJson(baseResponse.result, new TypeToken<List<News>>(){}.getType());
					if(newsList != null && !newsList.isEmpty()){
						news = newsList.get(0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} 
				

				return news;
			}

			@Override
			protected void onPostExecute(News news) {
				super.onPostExecute(news);
				if(newsManagerInterface != null){
					newsManagerInterface.onDataSuccess(news);
				}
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
