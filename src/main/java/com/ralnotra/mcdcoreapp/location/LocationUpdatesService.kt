package com.ralnotra.mcdcoreapp.location

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.location.providers.LocationProvider

/**
 * Follows the device's location while a ready-on-arrival order waits for the customer: started with the
 * store's position (STORE_LAT, STORE_LON), a radius in metres (RADIUS) and a Messenger (MSG_INTENT_KEY),
 * it tells the Messenger once the device is within the radius of the store and stops itself.
 */
class LocationUpdatesService : Service() {

    private var messenger: Messenger? = null
    private var radius = 0.0
    private var storeLocation: Location? = null
    private var locationManager: McdLocationManager? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Started with startForegroundService from API 26: it must go to the foreground at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW))
            startForeground(NOTIFICATION_ID, Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_mylocation).build())
        }
        if (intent != null) {
            messenger = intent.getParcelableExtra("MSG_INTENT_KEY")
            radius = intent.getDoubleExtra("RADIUS", 0.0)
            storeLocation = Location("store").apply {
                latitude = intent.getDoubleExtra("STORE_LAT", 0.0)
                longitude = intent.getDoubleExtra("STORE_LON", 0.0)
            }
            locationManager = McdLocationManager.instance
            locationManager?.requestUpdates(object : LocationProvider.LocationUpdateListener {
                override fun onLocationChanged(location: Location?) {
                    onLocation(location)
                }
            }, 1, 0)
        }
        return START_NOT_STICKY
    }

    /**
     * Inside the radius of the store: the Messenger hears MSG_INSIDE_GEOFENCE and the service stops.
     */
    fun onLocation(location: Location?) {
        val store = storeLocation ?: return
        if (location == null || location.distanceTo(store) > radius) {
            return
        }
        try {
            messenger?.send(Message.obtain(null, MSG_INSIDE_GEOFENCE))
        } catch (e: RemoteException) {
            McDLog.error(e)
        }
        stopSelf()
    }

    override fun onDestroy() {
        locationManager?.stopUpdates()
        locationManager = null
        super.onDestroy()
    }

    companion object {
        const val MSG_INSIDE_GEOFENCE = 1
        private const val CHANNEL_ID = "LOCATION_UPDATES"
        private const val NOTIFICATION_ID = 1001
    }
}
