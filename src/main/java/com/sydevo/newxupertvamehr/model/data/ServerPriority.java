/*
 * Three ints read from server_priority under the keys str, timstreamer and manual. Each reads as 0
 * when its key is missing, and there are no setters.
 */
package com.sydevo.newxupertvamehr.model.data;

import com.squareup.moshi.Json;

public class ServerPriority{

	@Json(name = "str")
	private int str;

	@Json(name = "timstreamer")
	private int timstreamer;

	@Json(name = "manual")
	private int manual;

	public int getStr() {
		return str;
	}

	public int getTimstreamer() {
		return timstreamer;
	}

	public int getManual() {
		return manual;
	}
}
