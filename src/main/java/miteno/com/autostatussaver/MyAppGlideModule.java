/*
 * Declares an AppGlideModule that overrides nothing, so Glide keeps its default configuration.
 */
package miteno.com.autostatussaver;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {
}
