package com.cytatro.services.manager;

import android.content.Context;

import com.cytatro.services.volley.BaseVolleyRequest;

/**
 * Simple manager with common handling features
 */
public abstract class SimpleManager extends BaseVolleyRequest {

	public SimpleManager(Context context, String url) {
		super(context, url);
	}

	public SimpleManager(Context context) {
		super(context);
	}

	/**
	 * Execute a volley request
	 */
	public void executeFullRequest() {
		// The local step runs before the network request, so a listener can be called twice: from
		// local data, then from the reply.
		onExecuteRequest();
		executeVolleyRequest();
	}

	public void executeDBRequest(){
		onExecuteRequest();
	}

	public void executeAPIRequest(){
		executeVolleyRequest();
	}


	/**
	 * Where implementation specific calls to service can be made
	 */
	protected abstract void onExecuteRequest();

}
