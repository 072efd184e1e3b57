/*
 * Holds the decoded cdn_config object as six string values: two referers, the secretkey value, the
 * events and channels API values, and the Timstreamerpostdoamin value. Each value is read through
 * a getter.
 */
package com.sydevo.newxupertvamehr.model.CDN;

import com.squareup.moshi.Json;

public class CdnConfig{

	/**
	 * No setters exist, so values come only from Moshi's reflective decoding, and a key absent
	 * from the JSON leaves its field null.
	 */
	@Json(name = "timstreamerReferer")
	private String timstreamerReferer;

	@Json(name = "cdn_live_Referer")
	private String cdnLiveReferer;

	@Json(name = "secretkey")
	private String secretkey;

	@Json(name = "cdn_events_api")
	private String cdnEventsApi;

	@Json(name = "cdn_channels_api")
	private String cdnChannelsApi;

	@Json(name = "Timstreamerpostdoamin")
	private String timstreamerpostdoamin;

	public String getTimstreamerReferer() {
		return timstreamerReferer;
	}

	public String getCdnLiveReferer() {
		return cdnLiveReferer;
	}

	public String getSecretkey() {
		return secretkey;
	}

	public String getCdnEventsApi() {
		return cdnEventsApi;
	}

	public String getCdnChannelsApi() {
		return cdnChannelsApi;
	}

	public String getTimstreamerpostdoamin() {
		return timstreamerpostdoamin;
	}

}
