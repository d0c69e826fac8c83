/*
 * Declares the operations a map wrapper offers its screens: setting up and loading the map,
 * passing on the host's lifecycle calls, moving and animating the camera, and adding, listing and
 * removing markers. Events reach callers through small nested listener interfaces that are
 * registered with setters. Markers and their properties are typed as Object, so the implementation
 * and its callers must agree on the concrete types.
 */
package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import java.util.Map;
import java.util.Set;

/**
 * Common map view functionality for interaction with google maps api
 */
public interface MapViewCommon {

  void initMapView(View view, Bundle savedInstanceState);

  /**
   * The ready listener and the click listener are both handed over in this one call, and no setter
   * exists for OnClickListener.
   */
  void loadMapAsync(Activity activity, OnMapReadyListener listener, OnClickListener onClickListener);

  // View-lifecycle management
  void onPause();

  void onResume();



  interface OnCameraChangedListener {
    void onCameraChanged();
  }

  interface OnCameraMoveStartedListener {
    /**
     * The reason is a plain int whose codes the implementation defines.
     */
    void onCameraMoveStarted(int reason);
  }

  void setOnCameraChangedListener(OnCameraChangedListener listener);

  //Search this area button CTA.
  interface OnSearchThisAreaListener {

    /**
     * Passes the location and a radius as a double, plus a flag telling the listener whether to
     * slide the drawer up.
     */
    void onSearchThisArea(Location location, double mapRadius, boolean slideUpDrawer);
  }

  void setOnSearchThisAreaListener(OnSearchThisAreaListener listener);

  void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener);

  View getMapView();

  void onDestroyView();

  void onDestroy();

  // Marker management
  interface OnInfoWindowClickListener {

    /**
     * The marker is an untyped Object, so its title and snippet are passed as strings alongside
     * it.
     */
    void onInfoWindowClick(Object marker, String title, String snippet);
  }

  interface OnInfoWindowAdapter {

    /**
     * Takes no arguments, unlike getInfoContents, so a whole custom window can vary per marker
     * only through state the adapter keeps itself.
     */
    View getInfoWindow();

    View getInfoContents(String title, String snippet);
  }

  void setInfoWindowAdapter(OnInfoWindowAdapter adapter);


  // View-modeling
  interface OnMarkerClickListener {

    /**
     * Gets the marker, its properties as Object, and a flag that marks the current-location
     * marker; the returned boolean is interpreted by the implementation.
     */
    boolean onMarkerClick(Object marker, Object properties, boolean isCurrentLocation);

    /**
     * Here the properties arrive as a String, not the Object that onMarkerClick receives.
     */
    void onMarkerInfoClick(Object marker, String properties);
  }

  void setOnMarkerClickListener(OnMarkerClickListener listener);

  interface OnClickListener {

    void onClick();

    void onDismiss();
  }

  /**
   * Takes raw coordinates, whereas moveCameraTo takes a LatLng.
   */
  void setCenter(double lat, double longitude);

  void setOnMapLoadedListener(OnMapLoaded listener);

  boolean isMapReady();

  void setOnMapClickListener(OnMapClickListener listener);

  interface OnMapClickListener {

    void onMapClick();
  }

  /**
   * Zoom is an int here, but getCurrentZoom returns a float, so feeding that value back in needs a
   * cast that drops the fraction; for example, 14.7 becomes 14.
   */
  void setZoom(int zoom);

  void setTilt(double tilt);

  void setMapType(int mapType);

  int getMapType();

  double getLatitude();

  void setZoomControlsEnabled(boolean isEnabled);

  void setMyLocationEnabled(boolean isEnabled);

  void setMapPadding(int left, int top, int right, int bottom);

  /**
   * Both key and value are Object, so callers must cast each entry.
   */
  Set<Map.Entry<Object, Object>> getMarkerEntries();

  void clearMarkers();

  void addMarker(Object marker);

  void removeMarker(Object marker);

  /**
   * Used to register callback to be invoked when the map is loaded, and become ready be interacted
   * with
   */
  interface OnMapLoaded {

    void onMapLoaded();
  }

  /**
   * Used to register callback to be invoked when the map has become ready to be interacted with
   */
  interface OnMapReadyListener {

    void onMapReady();
  }

  void addLocationMarker(double latitude, double longitude, String markerName, String storeLocAddress, int drawableId, Object geoCoordOut, boolean isLocationMarker);

  void moveCameraTo(LatLng latLng);

  void moveCameraToCoordinates(double latitude, double longitude);

  void clearMap();

  void resetMapState();

  float getCurrentZoom();

  /**
   * Reports through the callback's onFinish or onCancel.
   */
  void animateCameraToLocation(double latitude, double longitude, double zoom, int duration, AnimateCancelableCallback aniCallback);

  void animateCameraToZoom(int width, int height, int padding, AnimateCancelableCallback aniCallback);

  void zoomToFitMarkers();

  void showLocationInfo(Location location, String title, int iconId, float width, float height);

  interface AnimateCancelableCallback {

    void onFinish();

    void onCancel();
  }
}
