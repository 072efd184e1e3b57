/*
 * Wrapper that decodes the list of channel entries held under the ChannelsResponse key.
 */
package com.sydevo.newxupertvamehr.model.channels;

import com.squareup.moshi.Json;

import java.util.List;

public class ChannelsResponse{

	/**
	 * The blank line does not detach this annotation, which still maps the capitalised key onto
	 * the field below.
	 */
	@Json(name = "ChannelsResponse")

	private List<ChannelsResponseItem> channelsResponse;

	public List<ChannelsResponseItem> getChannelsResponse() {
		return channelsResponse;
	}
}
