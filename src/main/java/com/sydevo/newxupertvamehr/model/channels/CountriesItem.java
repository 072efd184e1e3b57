/*
 * One country entry with its display name, image, country code and a jsonlink string, exposed only
 * through getters.
 */
package com.sydevo.newxupertvamehr.model.channels;

import com.squareup.moshi.Json;

public class CountriesItem{

	@Json(name = "country")
	private String country;

	@Json(name = "countryIMG")
	private String countryIMG;

	@Json(name = "country_code")
	private String countryCode;

	/**
	 * jsonlink is kept as a plain string, and nothing here checks that it is well formed.
	 */
	@Json(name = "jsonlink")
	private String jsonlink;



	public String getCountry() {
		return country;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getJsonlink() {
		return jsonlink;
	}

	public String getCountryIMG() {
		return countryIMG;
	}

}
