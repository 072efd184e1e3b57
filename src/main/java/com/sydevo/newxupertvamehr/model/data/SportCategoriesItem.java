/*
 * One sport category holding its name, its image, the ThescoreID and ReplaysAPI strings, and flags
 * for events, channels, scores, replays, manual events, showstreamcenterEvents and
 * showtimstreamerEvents. Values come only from decoding, because no setters exist.
 */
package com.sydevo.newxupertvamehr.model.data;

import com.squareup.moshi.Json;

public class SportCategoriesItem{

	/**
	 * Every flag is a primitive boolean, so a category whose JSON leaves out a key gets false for
	 * it.
	 */
	@Json(name = "ShowEvents")
	private boolean showEvents;

	@Json(name = "ShowChannels")
	private boolean showChannels;

	@Json(name = "ShowScores")
	private boolean showScores;

	/**
	 * ThescoreID and ReplaysAPI are strings that stay null when absent, and nothing here checks
	 * their form.
	 */
	@Json(name = "ThescoreID")
	private String thescoreID;

	@Json(name = "showstreamcenterEvents")
	private boolean showstreamcenterEvents;

	@Json(name = "ReplaysAPI")
	private String replaysAPI;

	@Json(name = "useManualEvents")
	private boolean useManualEvents;

	@Json(name = "showtimstreamerEvents")
	private boolean showtimstreamerEvents;

	@Json(name = "ShowReplays")
	private boolean showReplays;

	@Json(name = "SportImage")
	private String sportImage;

	@Json(name = "SportName")
	private String sportName;

	public boolean isShowScores() {
		return showScores;
	}

	public boolean isUseManualEvents() {
		return useManualEvents;
	}

	public String getReplaysAPI() {
		return replaysAPI;
	}

	public boolean isShowstreamcenterEvents() {
		return showstreamcenterEvents;
	}

	public String getSportImage() {
		return sportImage;
	}

	public String getThescoreID() {
		return thescoreID;
	}

	public boolean isShowReplays() {
		return showReplays;
	}

	public boolean isShowEvents() {
		return showEvents;
	}

	public boolean isShowtimstreamerEvents() {
		return showtimstreamerEvents;
	}

	public String getSportName() {
		return sportName;
	}

	public boolean isShowChannels() {
		return showChannels;
	}
}
