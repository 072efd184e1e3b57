/*
 * Top-level wrapper whose cdn_config key decodes into a CdnConfig; the getter returns null when
 * that key is absent.
 */
package com.sydevo.newxupertvamehr.model.CDN;

import com.squareup.moshi.Json;

public class CdnResponse{

	@Json(name = "cdn_config")
	private CdnConfig cdnConfig;

	public CdnConfig getCdnConfig() {
		return cdnConfig;
	}
}
