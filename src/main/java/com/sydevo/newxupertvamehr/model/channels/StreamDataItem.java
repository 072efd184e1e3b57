/*
 * One source of a channel, holding its url, its status, the useTim flag and two string lists for
 * header names and values.
 */
package com.sydevo.newxupertvamehr.model.channels;

import com.squareup.moshi.Json;

import java.util.List;

public class StreamDataItem{

	/**
	 * This is a primitive boolean, so a missing useTim key reads as false.
	 */
	@Json(name = "useTim")
	private boolean useTim;

	/**
	 * The two header lists are decoded independently, and nothing in this class ties their lengths
	 * or order together.
	 */
	@Json(name = "NewappHeaders")
	private List<String> newappHeaders;

	@Json(name = "url")
	private String url;

	@Json(name = "status")
	private String status;

	@Json(name = "NewappHeadersValues")
	private List<String> newappHeadersValues;

	public List<String> getNewappHeadersValues() {
		return newappHeadersValues;
	}

	public boolean isUseTim() {
		return useTim;
	}

	public List<String> getNewappHeaders() {
		return newappHeaders;
	}

	public String getUrl() {
		return url;
	}

	public String getStatus() {
		return status;
	}
}
