/*
 * Empty class with no fields, methods or annotations.
 */
package com.bumptech.glide.annotation.compiler;

public class GlideIndexer_GlideModule_top_quanotra_mkbaselib_widget_imageviewer_glide_progress_ProgressLibraryGlideModule {
}
