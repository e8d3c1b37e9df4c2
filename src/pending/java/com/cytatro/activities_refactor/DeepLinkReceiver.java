/*
 * Routes an incoming link into MainActivity and then closes itself. For a cytatro-scheme link, the
 * first path segment picks the section extra. For cinema, movie, movie_favorite, movieComing and
 * article, a second segment becomes the id extra. MainActivity is then opened in a new, cleared
 * task.
 */
package com.cytatro.activities_refactor;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.cytatro.bases_refactor.BaseActivity;

import java.util.List;

public class DeepLinkReceiver extends BaseActivity {

	@Override
	protected void onCreate(Bundle onsaveinstance) {
		super.onCreate(onsaveinstance);

		Uri data = null;

		// The "deeplink" extra takes precedence, so an intent carrying both that extra and a data
		// URI uses the extra.
		Bundle intentData = getIntent().getExtras();
		if (intentData != null && intentData.getString("deeplink") != null) {
			data = Uri.parse(getIntent().getExtras().getString("deeplink"));
		} else {
			data = getIntent().getData();
		}
		// Only the "cytatro" scheme is routed; any other link, or none, just reopens MainActivity
		// with from_deeplink set.
		if (data != null && "cytatro".equalsIgnoreCase(data.getScheme())) {
			List<String> pathParams = data.getPathSegments();

			// A cytatro link with no path segments opens nothing; the activity still finishes
			// below.
			if (pathParams != null && !pathParams.isEmpty()) {

				String section = pathParams.get(0);
				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// FLAG_ACTIVITY_CLEAR_TASK exists only from Honeycomb on, so older devices get
				// CLEAR_TOP and NEW_TASK alone.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				}

				intent.putExtra("from_deeplink", true);
				if (section.equalsIgnoreCase("home")) {
					intent.putExtra("section", "home");
				} else if (section.equalsIgnoreCase("cinema")) {
					String idCine = pathParams.size() > 1 ? pathParams.get(1) : null;

					if (idCine != null) {
						intent.putExtra("id", idCine);
					}
					intent.putExtra("section", "cinema");
				} else if (section.equalsIgnoreCase("cinema_list")) {

					intent.putExtra("section", "cinema_list");
				} else if (section.equalsIgnoreCase("login")) {
					intent.putExtra("section", "login");
				} else if (section.equalsIgnoreCase("movie")) {
					String idPelicula = pathParams.size() > 1 ? pathParams.get(1) : null;

					if (idPelicula != null) {
						intent.putExtra("id", idPelicula);
					}
					intent.putExtra("section", "movie");
				} else if (section.equalsIgnoreCase("movie_favorite")) {
					String idPelicula = pathParams.size() > 1 ? pathParams.get(1) : null;
					if (idPelicula != null) {
						intent.putExtra("id", idPelicula);
					}
					intent.putExtra("section", "movie_favorite");
				} else if (section.equalsIgnoreCase("movieComing")) {
					String idPelicula = pathParams.size() > 1 ? pathParams.get(1) : null;
					if (idPelicula != null) {
						intent.putExtra("id", idPelicula);
					}
					intent.putExtra("section", "movieComing");
				} else if (section.equalsIgnoreCase("article")) {
					String idAriculo = pathParams.size() > 1 ? pathParams.get(1) : null;
					if (idAriculo != null) {
						intent.putExtra("id", idAriculo);
					}
					intent.putExtra("section", "article");

				} else if (section.equalsIgnoreCase("promos")) {

					intent.putExtra("section", "promos");
				}
				openActivity(intent, BaseActivity.AnimType.NONE);
			}
		} else {
			// Unlike the routed case, this intent gets only CLEAR_TOP, without NEW_TASK or
			// CLEAR_TASK.
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			intent.putExtra("from_deeplink", true);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			openActivity(intent, BaseActivity.AnimType.NONE);
		}
		// Runs on every path, including a cytatro link that opened nothing.
		finish();

	}

}
