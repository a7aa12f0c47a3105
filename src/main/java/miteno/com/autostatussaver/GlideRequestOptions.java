/*
 * Serves as the option type for Glide requests in this package. clone and cloneOptions both yield
 * a GlideRequestOptions, and every setter passes its arguments unchanged to RequestOptions.
 */
package miteno.com.autostatussaver;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each option method overrides the one of RequestOptions, calls super and casts the
 * result back, so chained calls keep this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Java allows the narrower return type here, so callers of clone need no cast; the copying
     * itself happens in cloneOptions.
     */
    @Override
    public GlideRequestOptions clone() {
        return cloneOptions();
    }

    /**
     * Glide accepts multipliers from 0 to 1 and throws IllegalArgumentException outside that
     * range; 0.5 loads the image at half the target size.
     */
    public final GlideRequestOptions sizeMultiplier(float multiplier) {
        // Calls super, not this. Calling this.sizeMultiplier would loop
        // forever. The same pattern applies to every method below.
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    public final GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    public final GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    public final GlideRequestOptions priority(Priority value) {
        return (GlideRequestOptions) super.priority(value);
    }

    public final GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Width and height are in pixels and replace the target's size when the image is decoded.
     */
    public final GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    public final GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    /**
     * The cast relies on super.clone() returning an instance of this class.
     */
    public final GlideRequestOptions cloneOptions() {
        // A ClassCastException here would mean the superclass returned an object of a different
        // class.
        return (GlideRequestOptions) super.clone();
    }

    /**
     * The type parameter ties the value to the option, so a mismatched pair fails at compile time.
     */
    public final <T> GlideRequestOptions set(Option<T> option, T value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    public final GlideRequestOptions decode(Class<?> type) {
        return (GlideRequestOptions) super.decode(type);
    }

    public final GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    public final GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    public final GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    /**
     * Copies the options explicitly set on the argument into this object; where both set a value,
     * the argument's value wins.
     */
    public final GlideRequestOptions apply(RequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    /**
     * Unlike centerCrop, the optional variant ignores resource types it has no transformation for
     * instead of throwing.
     */
    public final GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }
}
