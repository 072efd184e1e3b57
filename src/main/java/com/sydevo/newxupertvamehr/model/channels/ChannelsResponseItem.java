/*
 * One decoded channel entry, holding a name, an image, a status string, a viewer count and the
 * list of StreamDataItem sources.
 */
package com.sydevo.newxupertvamehr.model.channels;

import com.squareup.moshi.Json;

import java.util.List;

public class ChannelsResponseItem{

	@Json(name = "StreamData")
	private List<StreamDataItem> streamData;

	@Json(name = "status")
	private String status;

	@Json(name = "image")
	private String image;

	/**
	 * This is a primitive int, so a missing viewers key reads as 0 rather than null, and a value
	 * that is not a whole number fails decoding.
	 */
	@Json(name = "viewers")
	private int viewers;

	public String getImage() {
		return image;
	}

	public int getViewers() {
		return viewers;
	}

	/**
	 * Where a field sits in the class has no effect on decoding; name is matched by its key like
	 * the rest.
	 */
	@Json(name = "name")
	private String name;

	public String getName() {
		return name;
	}

	public List<StreamDataItem> getStreamData() {
		return streamData;
	}

	public String getStatus() {
		return status;
	}
}
