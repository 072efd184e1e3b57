/*
 * One custom interstitial ad entry with an image link, a video link, an InterstitialLink, a QR
 * image for TV, and the ShowQr and ShowImageOrVideo controls. Moshi fills it from the
 * CustomInterAds list of MaincategoriesResponse. Every field also has a setter, so callers can
 * change an entry after it is decoded.
 */
package com.sydevo.newxupertvamehr.model.data;

import com.squareup.moshi.Json;

public class CustomInterAds{

	/**
	 * The capitalised field names match the JSON keys. Each setter can assign without using this,
	 * because its lowercase parameter never shadows the field.
	 */
	@Json(name = "InterstitialQrImageForTv")
	private String InterstitialQrImageForTv;

	@Json(name = "ShowQr")
	private boolean ShowQr;

	@Json(name = "InterstitialVideoLink")
	private String InterstitialVideoLink;

	/**
	 * This is an int rather than a boolean, so more than two values can arrive. The class does no
	 * range check, and a missing key reads as 0.
	 */
	@Json(name = "ShowImageOrVideo")
	private int ShowImageOrVideo;

	@Json(name = "InterstitialImageLink")
	private String InterstitialImageLink;

	@Json(name = "InterstitialLink")
	private String InterstitialLink;

	public int getShowImageOrVideo() {
		return ShowImageOrVideo;
	}

	public void setShowImageOrVideo(int showImageOrVideo) {
		ShowImageOrVideo = showImageOrVideo;
	}

	public String getInterstitialVideoLink() {
		return InterstitialVideoLink;
	}

	public void setInterstitialVideoLink(String interstitialVideoLink) {
		InterstitialVideoLink = interstitialVideoLink;
	}

	public String getInterstitialImageLink() {
		return InterstitialImageLink;
	}

	public void setInterstitialImageLink(String interstitialImageLink) {
		InterstitialImageLink = interstitialImageLink;
	}

	public String getInterstitialLink() {
		return InterstitialLink;
	}

	public void setInterstitialLink(String interstitialLink) {
		InterstitialLink = interstitialLink;
	}

	public String getInterstitialQrImageForTv() {
		return InterstitialQrImageForTv;
	}

	public void setInterstitialQrImageForTv(String interstitialQrImageForTv) {
		InterstitialQrImageForTv = interstitialQrImageForTv;
	}

	public boolean isShowQr() {
		return ShowQr;
	}

	public void setShowQr(boolean showQr) {
		ShowQr = showQr;
	}




}
