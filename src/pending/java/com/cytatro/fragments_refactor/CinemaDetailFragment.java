/*
 * Shows one cinema's details from the host activity's session: distance, address, area, phone,
 * icons for the room types it offers, and an embedded map. The view is filled in onCreateView. The
 * map is a child SupportMapFragment set up in onActivityCreated, and getMapAsync leads to
 * onMapReady and then setUpMap, which adds the cinema marker and moves the camera. Tapping the
 * phone number asks for confirmation before opening the dialer, and tapping the map area opens the
 * Google Maps app at the cinema when that app is installed.
 */
package com.cytatro.fragments_refactor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.activities_refactor.CinemaActivitySession;
import com.cytatro.adapters.CustomInfoWindowAdapter;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.Cinema;
import com.cytatro.services.manager.LocationManager;
import com.cytatro.util.Utils;
import com.cytatro.views.HorizontalScheduleItemView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class CinemaDetailFragment extends BaseFragment implements GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener, OnMapReadyCallback {
    /**
     * Implemented by the host activity, which must provide the session holding the selected
     * cinema.
     */
    public interface DetailCinemaActions {
        public CinemaActivitySession getSession();
    }

    private Cinema mCinema;
    private LinearLayout mLinearSalas;
    private View mView;
    private DetailCinemaActions mActivityListener;
    private FragmentManager fm;
    private SupportMapFragment supportMapFragment;
    private GoogleMap mMap;
    private AlertDialog alertDialog;

    public static CinemaDetailFragment newInstance() {
        return new CinemaDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must implement DetailCinemaActions or this cast throws.
        mActivityListener = (DetailCinemaActions) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.refactor_cinema_detail_fragment, container, false);
        mLinearSalas = (LinearLayout) mView.findViewById(R.id.img_type_salas);
        // The cinema has to be read before fillDataCinema, which uses it for every field.
        mCinema = mActivityListener.getSession().getCinema();
        fillDataCinema();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        mView.findViewById(R.id.txt_cinema_detail_tel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPhoneNumber();
            }
        });

        mView.findViewById(R.id.cinema_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapButton();
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The child fragment manager is used because the map sits inside this fragment's own
        // layout.
        fm = getChildFragmentManager();
        supportMapFragment = (SupportMapFragment) fm.findFragmentById(R.id.cinema_map);

        // An existing map fragment is reused after recreation so a second one is not added to the
        // container.
        if (supportMapFragment == null) {
            supportMapFragment = SupportMapFragment.newInstance();
            fm.beginTransaction().replace(R.id.cinema_map, supportMapFragment).commit();
        }
        // onMapReady receives the map and calls setUpMap; until then mMap is null.
        supportMapFragment.getMapAsync(this);
    }

    /**
     * The distance is cast to int before the division by 1000, so the kilometres are truncated,
     * for example 2750.9 becomes 2750, then 2 km.
     */
    private void fillDataCinema() {

        ((TextView) mView.findViewById(R.id.txt_cinema_detail_distance)).setText((int)mCinema.calculateDistanceTo(LocationManager.getInstance(mContext).getLocation())/1000 + " km");
        ((TextView) mView.findViewById(R.id.txt_cinema_detail_address)).setText(mCinema.info.address);
        ((TextView) mView.findViewById(R.id.txt_cinema_detail_state)).setText(mCinema.area.getName());
        ((TextView) mView.findViewById(R.id.txt_cinema_detail_tel)).setText(mCinema.info.phone);

        setCinemaSalas();
    }

    private void setCinemaSalas() {

        // Clearing first keeps repeated calls from stacking duplicate icons; icons are added in a
        // fixed order, one per matching attribute.
        mLinearSalas.removeAllViews();
        View view;
        // Each key is lowercased before the lookup, so "3D" is checked as "3d" and "X4D" as "x4d".
        if (mCinema.getAtr_list().contains("3D".toLowerCase())) {
            view = HorizontalScheduleItemView.getSalaItemView(mContext, R.drawable.btn_3d_deseleccionado);
            mLinearSalas.addView(view);
        }
        if (mCinema.getAtr_list().contains("premium".toLowerCase())) {
            view = HorizontalScheduleItemView.getSalaItemView(mContext, R.drawable.premium_deseleccionado);
            mLinearSalas.addView(view);
        }
        if (mCinema.getAtr_list().contains("cx".toLowerCase())) {
            view = HorizontalScheduleItemView.getSalaItemView(mContext, R.drawable.cx_deseleccionado);
            mLinearSalas.addView(view);
        }
        if (mCinema.getAtr_list().contains("art".toLowerCase())) {
            view = HorizontalScheduleItemView.getSalaItemView(mContext, R.drawable.casa_arte_deseleccionado);
            mLinearSalas.addView(view);
        }
        if (mCinema.getAtr_list().contains("X4D".toLowerCase())) {
            view = HorizontalScheduleItemView.getSalaItemView(mContext, R.drawable._4d_grey);
            mLinearSalas.addView(view);
        }
        if (mCinema.getAtr_list().contains("platinum".toLowerCase())) {
            view = HorizontalScheduleItemView.getSalaItemView(mContext, R.drawable.platino_deseleccionado);
            mLinearSalas.addView(view);
        }
    }

    private void onClickPhoneNumber() {

        // Nothing happens when the cinema has no info or its phone is empty.
        if (mCinema.info != null && !mCinema.info.phone.isEmpty()) {

            alertDialog = Utils.getCustomAlertDialog(mContext,
                    getString(R.string.call_confirmation_dialog_title),
                    getString(R.string.call_confirmation_dialog_message),
                    getString(R.string.acept_text),
                    getString(R.string.cancel_text),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String number = mCinema.info.phone.trim();
                            // ACTION_VIEW with a tel: URI opens the dialer with the number filled
                            // in rather than placing the call.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + number));
                            startActivity(intent);
                            // The dialog is closed only after the dialer intent has been started.
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }
                    });

            alertDialog.show();
        }
    }

    //MAP
    public void mapButton() {

        // When Google Maps is not installed the tap does nothing.
        if (isGoogleMapsInstalled()) {

            double latitude = mCinema.getLat();
            double longitude = mCinema.getLng();
            String label = mCinema.getName();
            // For example, lat 19.4, lng -99.1 and name Centro give
            // geo:19.4,-99.1?q=19.4%2C-99.1(Centro)&z=16, since Uri.encode escapes the comma but
            // not the parentheses.
            String uriBegin = "geo:" + latitude + "," + longitude;
            String query = latitude + "," + longitude + "(" + label + ")";
            String encodedQuery = Uri.encode(query);
            String uri = uriBegin + "?q=" + encodedQuery + "&z=16";
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse(uri));
            startActivity(intent);
        }
    }

    public boolean isGoogleMapsInstalled() {
        try {
            // The app is looked up by package name; a NameNotFoundException means it is absent.
            mContext.getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0 );
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Runs only from onMapReady, once mMap has been assigned.
     */
    private void setUpMap() {

        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // The camera first animates to the user's location, then the layout listener below moves
        // it to the cinema once the map view has been laid out.
        addMarkersToMap();
        centerMapOnMyLocation();
        mMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(mContext));
        mMap.setOnInfoWindowClickListener(this);
        mMap.setOnMarkerClickListener(this);

        final View mapView = supportMapFragment.getView();
        // The listener is registered only while the view tree observer is still alive.
        if (mapView.getViewTreeObserver().isAlive()) {
            mapView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @SuppressWarnings("deprecation")
                        @SuppressLint("NewApi")
                        // We check which build version we are using.
                        @Override
                        public void onGlobalLayout() {
                            // The bounds hold the single cinema point; a bounds camera update
                            // needs the map view to have a size, which is why this waits for a
                            // layout pass.
                            LatLngBounds.Builder latLongBuilder = new LatLngBounds.Builder();

                            LatLng latLong = new LatLng(mCinema.getLat(), mCinema.getLng());
                            latLongBuilder.include(latLong);

                            final LatLngBounds bounds = latLongBuilder.build();

                            // The listener removes itself, so the camera move happens once; the
                            // older method name is needed below API 16.
                            if (Build.VERSION.SDK_INT < 16) {
                                mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            } else {
                                mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                            // Moves to the bounds with 10 pixels of padding, then animates the
                            // zoom to level 14.
                            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
                            mMap.animateCamera(CameraUpdateFactory.zoomTo(14));

                        }
                    }
            );
        }

    }

    private void addMarkersToMap() {
        double latitude = mCinema.getLat();
        double longitude = mCinema.getLng();
        String title = mCinema.getName();
        String description = mCinema.getAddress();

        // The title and the address snippet are drawn by the CustomInfoWindowAdapter set in
        // setUpMap.
        mMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title(title).snippet(description).icon(BitmapDescriptorFactory.fromResource(R.drawable.zona_pink)));

    }

    private void centerMapOnMyLocation() {

        Location l = LocationManager.getInstance(mContext).getLocation();

        // Without a known location the camera is not moved here.
        if (l != null) {
            LatLng location = new LatLng(l.getLatitude(), l.getLongitude());
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 16));
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Tapping the info window only closes it.
        marker.hideInfoWindow();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default handling, which centres on the marker and opens
        // its info window.
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        setUpMap();
    }
}
