/*
 * Empty public class with no fields, methods or behavior of its own.
 */
package com.bumptech.glide.annotation.compiler;

public class GlideIndexer_GlideModule_com_sydevo_newxupertvamehr_glide_SvgModule {
}
