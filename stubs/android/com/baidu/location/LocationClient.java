// Stand-in for Baidu location's LocationClient (a device): hands on to Android's LocationManager
// (network, and GPS when opened); the last known fix and each new one reach the listeners as a
// BDLocation, with the Geocoder's first address line when an address is asked for.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient implements LocationListener {

	private final Context context;
	private final LocationManager manager;
	private LocationClientOption option = new LocationClientOption();
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

	public LocationClient(Context context) {
		this.context = context;
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		Location last = null;
		String[] providers = option.openGps ? new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }
				: new String[] { LocationManager.NETWORK_PROVIDER };
		for (String provider : providers) {
			try {
				Location known = manager.getLastKnownLocation(provider);
				if (known != null && (last == null || known.getTime() > last.getTime()))
					last = known;
				// scanSpan goes straight to Android as the minimum time between updates, so 0
				// keeps fixes coming, whereas Baidu's client takes a span under 1000 ms as a
				// request for one fix only.
				manager.requestLocationUpdates(provider, option.scanSpan, 0, this, Looper.getMainLooper());
			} catch (SecurityException | IllegalArgumentException e) {
				// no permission or no such provider on this machine
			}
		}
		if (last != null)
			onLocationChanged(last);
	}

	public void stop() {
		manager.removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location fix) {
		BDLocation location = new BDLocation();
		location.setLatitude(fix.getLatitude());
		location.setLongitude(fix.getLongitude());
		location.setLocType(LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? BDLocation.TypeGpsLocation
				: BDLocation.TypeNetWorkLocation);
		if (option.needAddress)
			location.setAddrStr(address(fix));
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
			listener.onReceiveLocation(location);
	}

	private String address(Location fix) {
		try {
			List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
			if (found != null && !found.isEmpty())
				return found.get(0).getAddressLine(0);
		} catch (IOException e) {
			// no address service here
		}
		return null;
	}
}
