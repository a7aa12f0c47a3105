package miteno.com.autostatussaver;

/**
 * This class declares no members, so all of its behavior comes from the base class.
 */
public final class MyAppGlideModule extends com.bumptech.glide.d.a_2 {
}
