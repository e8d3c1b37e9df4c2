/*
 * Opens the payment page in a WebView with JavaScript enabled, passing the session id, transaction
 * id and key from the launching intent as query parameters. The WebViewClient watches each
 * navigation. A URL with the callback scheme is split into key/value pairs, which go into a
 * HashMap and come back with RESULT_OK before the activity closes. A load error leaves through
 * onBackPressed. MasterPassActivity starts this screen and reads the map under
 * RESULT_HASH_MAP_KEY.
 */
package com.cytatro.activities_refactor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytatro.R;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class MasterPassWebActivity extends BaseInnerActivity
{
    public static final String EXTRA_SESSION_ID     = "EXTRA_SESSION_ID";
    public static final String EXTRA_TRANSACTION_ID	= "EXTRA_TRANSACTION_ID";
    public static final String EXTRA_KEY			= "EXTRA_KEY";
    public static final String RESULT_HASH_MAP_KEY	= "RESULT_HASH_MAP_KEY";

	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setSectionTitle(getString(R.string.app_name));
        setContentView(R.layout.activity_masterpass_webview);

        // Only the key goes through Utils.encodeURL. Its base64 text can contain '+', '/' and '=',
        // which carry meaning inside a query string.
        String url = ServiceCatalog.masterpass() + "?session_id=" + getIntent().getExtras().getString(EXTRA_SESSION_ID) +
                "&transaction_id=" + getIntent().getExtras().getString(EXTRA_TRANSACTION_ID) + "&key=" +
                Utils.encodeURL(getIntent().getExtras().getString(EXTRA_KEY));

        WebView mWebView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new WebViewClient()
        {
	        @Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url)
	        {

                // Only URLs with the callback scheme are parsed. Every other URL is loaded by hand
                // below and returns true.
                if(url != null && url.startsWith("cytatro-masterpass://callback/"))
                {
                    String[] results = url.split("/");
                    if(results.length != 0)
                    {
                        // The text after the last '/' is taken as the query, so
                        // callback/a=1&b=x%20y gives "a=1&b=x%20y". String.split drops trailing
                        // empty strings, so a URL ending in "callback/" yields "callback" as the
                        // query.
                        String query = results[results.length - 1];
                        if (query != null)
                        {
                            String[] map = query.split("&");
                            HashMap<String, String> hm = new HashMap<>();

                            for (String data : map)
                            {
                                // For "k=a=b" only "a" is kept. A pair without '=', such as
                                // "flag", maps to an empty string, and a repeated key keeps its
                                // last value.
                                String keyValue[] = data.split("=");
                                String str = "";

                                try
                                {
                                    if (keyValue.length > 1)
                                        str = URLDecoder.decode(keyValue[1], "UTF-8");
                                }
                                catch (UnsupportedEncodingException e)
                                {
                                    e.printStackTrace();
                                }

                                hm.put(keyValue[0], str);
                            }

                            Intent data = new Intent();
                            data.putExtra(RESULT_HASH_MAP_KEY, hm);
                            // The result must be set before finish() for MasterPassActivity to
                            // read the map. Returning true keeps the callback URL itself from
                            // loading.
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }
                    return true;
                }

		        view.loadUrl(url);
		        return true;
	        }

	        @Override
	        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	        {
		        // MasterPassActivity finishes for any result code other than RESULT_OK, so leaving
		        // here ends the payment flow.
		        onBackPressed();
				Log.e("WebView ","onReceivedError = "+ errorCode + " " + description);
	        }

	        @Override
	        public void onPageStarted(WebView view, String url, Bitmap favicon)
	        {
		        super.onPageStarted(view, url, favicon);
	        }

	        @Override
	        public void onPageFinished(WebView view, String url)
	        {
		        super.onPageFinished(view, url);
	        }

        });

        // Staging URLs get the user info of the setting cinema.staging.credentials, when it is set,
        // inserted right after the scheme separator before loading.
        String credentials = System.getProperty("cinema.staging.credentials");
        if(url.contains("staging") && credentials != null)
        {
            url = url.replace("://", "://" + credentials + "@");
            mWebView.loadUrl(url);
        }
        else
            mWebView.loadUrl(url);
    }
}
