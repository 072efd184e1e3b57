/*
 * Settings decoded from the PlayerConfig object. They cover a player package string, update data
 * (a link, a version number and a show flag), a click count, a custom-ads flag, a nested
 * ServerPriority, and Show switches for events, channels and scores with their manual and
 * automatic variants. Every field has a getter and a setter, so decoded values can be overridden
 * in memory. Moshi matches fields by their annotated keys, so whether a field name is capitalised
 * does not change which key is read.
 */
package com.sydevo.newxupertvamehr.model.data;

import com.squareup.moshi.Json;

public class PlayerConfig{

	@Json(name = "PlayerPackage")
	private String playerPackage;

	/**
	 * The capitalised fields are assigned in their setters without this, because the lowercase
	 * parameter names cannot shadow them.
	 */
	@Json(name = "UpdateLink")
	private String UpdateLink;
	/**
	 * ClickCount and UpdateVersion are primitive ints, so a missing key leaves 0, and a value that
	 * is not a whole number fails decoding.
	 */
	@Json(name = "ClickCount")
	private int ClickCount;
	@Json(name = "UpdateVersion")
	private int UpdateVersion;
	@Json(name = "ShowCustomAds")
	private boolean ShowCustomAds;

	@Json(name = "PlayerChannelsAndEventsInPlayer")
	private boolean playerChannelsAndEventsInPlayer;

	/**
	 * This nested object is decoded by ServerPriority's own fields. It stays null when
	 * server_priority is absent, so getServerPriority can return null.
	 */
	@Json(name = "server_priority")
	private ServerPriority serverPriority;

	/**
	 * All the Show flags are primitive booleans, so any of them left out of the JSON reads as
	 * false.
	 */
	@Json(name = "ShowEvents")
	private boolean ShowEvents;

	@Json(name = "ShowUpdate")
	private boolean ShowUpdate;

	@Json(name = "ShowChannels")
	private boolean ShowChannels;

	@Json(name = "ShowManualEvents")
	private boolean ShowManualEvents;

	@Json(name = "ShowManualChannels")
	private boolean ShowManualChannels;

	@Json(name = "ShowScores")
	private boolean ShowScores;

	@Json(name = "ShowAutoEvents")
	private boolean ShowAutoEvents;

	@Json(name = "ShowAutoChannels")
	private boolean ShowAutoChannels;

	public boolean isShowCustomAds() {
		return ShowCustomAds;
	}

	public void setShowCustomAds(boolean showCustomAds) {
		ShowCustomAds = showCustomAds;
	}

	public int getClickCount() {
		return ClickCount;
	}

	public void setClickCount(int clickCount) {
		ClickCount = clickCount;
	}


	public boolean isShowUpdate() {
		return ShowUpdate;
	}

	public void setShowUpdate(boolean showUpdate) {
		ShowUpdate = showUpdate;
	}

	public String getUpdateLink() {
		return UpdateLink;
	}

	public void setUpdateLink(String updateLink) {
		UpdateLink = updateLink;
	}

	public int getUpdateVersion() {
		return UpdateVersion;
	}

	public void setUpdateVersion(int updateVersion) {
		UpdateVersion = updateVersion;
	}


	public void setPlayerPackage(String playerPackage) {
		this.playerPackage = playerPackage;
	}

	public void setPlayerChannelsAndEventsInPlayer(boolean playerChannelsAndEventsInPlayer) {
		this.playerChannelsAndEventsInPlayer = playerChannelsAndEventsInPlayer;
	}

	public void setServerPriority(ServerPriority serverPriority) {
		this.serverPriority = serverPriority;
	}

	public String getPlayerPackage() {
		return playerPackage;
	}

	public boolean isPlayerChannelsAndEventsInPlayer() {
		return playerChannelsAndEventsInPlayer;
	}

	public ServerPriority getServerPriority() {
		return serverPriority;
	}
	public boolean isShowEvents() {
		return ShowEvents;
	}

	public void setShowEvents(boolean showEvents) {
		ShowEvents = showEvents;
	}

	public boolean isShowChannels() {
		return ShowChannels;
	}

	public void setShowChannels(boolean showChannels) {
		ShowChannels = showChannels;
	}

	public boolean isShowManualEvents() {
		return ShowManualEvents;
	}

	public void setShowManualEvents(boolean showManualEvents) {
		ShowManualEvents = showManualEvents;
	}

	public boolean isShowManualChannels() {
		return ShowManualChannels;
	}

	public void setShowManualChannels(boolean showManualChannels) {
		ShowManualChannels = showManualChannels;
	}

	public boolean isShowScores() {
		return ShowScores;
	}

	public void setShowScores(boolean showScores) {
		ShowScores = showScores;
	}

	public boolean isShowAutoEvents() {
		return ShowAutoEvents;
	}

	public void setShowAutoEvents(boolean showAutoEvents) {
		ShowAutoEvents = showAutoEvents;
	}

	public boolean isShowAutoChannels() {
		return ShowAutoChannels;
	}

	public void setShowAutoChannels(boolean showAutoChannels) {
		ShowAutoChannels = showAutoChannels;
	}
}
