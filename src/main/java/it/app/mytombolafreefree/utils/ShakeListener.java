/*
 * Starts listening in the constructor, so it reports shakes as soon as it exists, until pause()
 * unregisters it. Each sample's acceleration magnitude is divided by standard gravity. A reading
 * over the threshold and outside the quiet interval stamps the time and then calls the listener,
 * if one is set.
 */
package it.app.mytombolafreefree.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer from its creation until pause(), and calls its OnShakeListener
 * when the device is shaken: an acceleration over SHAKE_G times gravity, at most once every
 * SHAKE_INTERVAL_MS.
 */
public class ShakeListener implements SensorEventListener {

	private static final float SHAKE_G = 2.5f;
	private static final long SHAKE_INTERVAL_MS = 500;

	public interface OnShakeListener {
		void onShake();
	}

	private final SensorManager sensorManager;
	private OnShakeListener onShakeListener;
	private long lastShake = 0;

	public ShakeListener(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public void setOnShakeListener(OnShakeListener listener) {
		onShakeListener = listener;
	}

	public void pause() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// A device at rest reads about 1 g. A reading of (20, 15, 10) m/s² has a magnitude of
		// about 26.9, about 2.75 g, which counts as a shake.
		double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		// Sensor timestamps are in nanoseconds. Dividing by one million gives milliseconds to
		// compare with SHAKE_INTERVAL_MS.
		long now = event.timestamp / 1000000;
		// A lastShake of 0 means no shake yet, so the first strong reading always fires. With
		// shakes at 1000 ms and 1400 ms, only the first fires, since 400 is not over 500.
		if (g > SHAKE_G && (lastShake == 0 || now - lastShake > SHAKE_INTERVAL_MS)) {
			// The time is stamped even when no listener is set, so the quiet interval applies
			// either way.
			lastShake = now;
			if (onShakeListener != null) {
				onShakeListener.onShake();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
