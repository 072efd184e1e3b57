/*
 * Declares the application's Glide module, overriding no settings or components.
 */
package com.sydevo.newxupertvamehr.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class AppGlideModuleImpl extends AppGlideModule {
}
