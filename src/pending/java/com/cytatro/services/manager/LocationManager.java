/*
 * Provides one device location from Google Play services' fused provider, shared through
 * getInstance. Construction connects a GoogleApiClient. onConnected then either takes a last known
 * fix younger than five minutes or starts high-accuracy updates. onLocationChanged keeps the most
 * accurate fix seen and stops updates once it beats 50 meters; a scheduled task stops them after
 * one minute in any case. Callers poll getLocation or hasLocationError, which stay null and true
 * until a fix arrives.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LocationManager implements LocationListener,
GoogleApiClient.ConnectionCallbacks,
GoogleApiClient.OnConnectionFailedListener {

	/**
	 * Accuracy radius in meters; a fix below it is good enough to stop updates.
	 */
	private static final float MINIMUM_ACCURACY = 50;
	private static final long FASTEST_INTERVAL = 5000;
	/**
	 * 30000 ms, six times the fastest interval; the provider may deliver updates as often as every
	 * 5000 ms.
	 */
	private static final long INTERVAL = FASTEST_INTERVAL * 6;
	private static final long ONE_MIN = 1000 * 60;
	/**
	 * 300000 ms; a last known fix older than this is treated as stale and triggers fresh updates.
	 */
	private static final long REFRESH_TIME = ONE_MIN * 5;
	/**
	 * Created by the first getInstance call, which keeps that call's context; contexts passed in
	 * later calls are ignored.
	 */
	private static LocationManager instance = null;

	private Location location;
	private GoogleApiClient googleApiClient;
	private FusedLocationProviderApi fusedLocationProviderApi = LocationServices.FusedLocationApi;
	private LocationRequest locationRequest = LocationRequest.create();
	/**
	 * Used to build the client, for the permission checks and for the Play services check.
	 */
	Context locationActivity;

	public LocationManager(Context cont) {
		super();

		this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		this.locationRequest.setInterval(INTERVAL);
		this.locationRequest.setFastestInterval(FASTEST_INTERVAL);
		this.locationActivity = cont;
		this.googleApiClient = new GoogleApiClient.Builder(this.locationActivity)
		.addApi(LocationServices.API)
		.addConnectionCallbacks(this)
		.addOnConnectionFailedListener(this)
		.build();
		if (googleApiClient != null) {
			this.googleApiClient.connect();
		}
	}

	public static LocationManager getInstance(Context cont) {
		if (instance == null) {
			instance = new LocationManager(cont);
		}
		return instance;
	}

	@Override
	public void onConnected(Bundle bundle) {
		// Returns without a location when neither fine nor coarse permission is granted, so
		// getLocation stays null and hasLocationError reports true.
		if (ActivityCompat.checkSelfPermission(this.locationActivity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
		ActivityCompat.checkSelfPermission(this.locationActivity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		Location currentLocation = this.fusedLocationProviderApi.getLastLocation(this.googleApiClient);
		// Example: a fix taken two minutes ago (120000 ms, under 300000) is used directly; one
		// taken six minutes ago starts updates instead.
		if (currentLocation != null && System.currentTimeMillis() - currentLocation.getTime() < REFRESH_TIME) {
			this.location = currentLocation;
		}
		else {
			this.fusedLocationProviderApi.requestLocationUpdates(this.googleApiClient, this.locationRequest, this);
			// Stop listening for updates after one minute
			ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
			scheduler.schedule(new Runnable() {
				@Override
				public void run() {
					LocationManager.this.fusedLocationProviderApi.removeLocationUpdates(LocationManager.this.googleApiClient, LocationManager.this);
				}
			}, ONE_MIN, TimeUnit.MILLISECONDS);
			// shutdown still lets the already scheduled removal run after its delay, then frees
			// the thread.
			scheduler.shutdown();
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		// A fix replaces the stored one only when its accuracy radius is smaller. Example: stored
		// 80 m, new 30 m; the new fix is kept and, being under 50, ends updates.
		if (this.location == null || location.getAccuracy() < this.location.getAccuracy()) {
			this.location = location;
			if (this.location.getAccuracy() < MINIMUM_ACCURACY) {
				this.fusedLocationProviderApi.removeLocationUpdates(this.googleApiClient, this);
			}
		}
	}

	public Location getLocation() {
		return this.location;
	}

	@Override
	public void onConnectionSuspended(int i) {}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
	}

	/**
	 * True only when the client exists and no fix is stored yet; a stored fix of any age or
	 * accuracy counts as no error.
	 */
	public boolean hasLocationError() {
		if (this.googleApiClient != null) {
			if (getLocation() == null) {
				return true;
			}
			else {
				return false;
			}
		}

		return false;
	}

	/**
	 * Returns the Play services availability code: ConnectionResult.SUCCESS when available,
	 * otherwise the reason it is not. It does not request a location.
	 */
	public int getUserLocation() {
		int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this.locationActivity);
		if (errorCode == ConnectionResult.SUCCESS) {
			return errorCode;
		}
		return errorCode;
	}
}
