/*
 * Holds two static integer resource id constants named for the wheel.
 */
package com.github.weldalio.library.address;

public final class WheelResources {

	public static final int wheel_bg = 0x7f020170;
	public static final int wheel_val = 0x7f020171;
	


}
