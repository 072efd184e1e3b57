/*
 * Root of the main categories JSON, holding the list of sport categories, the list of custom
 * interstitial ads and one PlayerConfig. Each nested object decodes through its own class, and
 * setters let callers replace any of the three.
 */
package com.sydevo.newxupertvamehr.model.data;

import com.squareup.moshi.Json;

import java.util.List;

public class MaincategoriesResponse{

	@Json(name = "sport_categories")
	private List<SportCategoriesItem> sportCategories;

	/**
	 * A list whose key is absent decodes to null rather than to an empty list, so callers must
	 * check before iterating.
	 */
	@Json(name = "CustomInterAds")
	private List<CustomInterAds> customInterAds;

	@Json(name = "PlayerConfig")
	private PlayerConfig playerConfig;

	public void setSportCategories(List<SportCategoriesItem> sportCategories) {
		this.sportCategories = sportCategories;
	}

	public void setPlayerConfig(PlayerConfig playerConfig) {
		this.playerConfig = playerConfig;
	}

	public List<CustomInterAds> getCustomInterAds() {
		return customInterAds;
	}

	public void setCustomInterAds(List<CustomInterAds> customInterAds) {
		this.customInterAds = customInterAds;
	}

	public List<SportCategoriesItem> getSportCategories() {
		return sportCategories;
	}

	public PlayerConfig getPlayerConfig() {
		return playerConfig;
	}
}
