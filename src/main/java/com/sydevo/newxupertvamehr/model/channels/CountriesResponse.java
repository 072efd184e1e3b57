/*
 * Wrapper that decodes the countries key into a list of CountriesItem; the getter returns null if
 * the key is absent.
 */
package com.sydevo.newxupertvamehr.model.channels;

import com.squareup.moshi.Json;

import java.util.List;

public class CountriesResponse{

	@Json(name = "countries")
	private List<CountriesItem> countries;

	public List<CountriesItem> getCountries() {
		return countries;
	}
}
