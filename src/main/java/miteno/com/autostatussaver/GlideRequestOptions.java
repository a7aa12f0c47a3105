package miteno.com.autostatussaver;

import android.graphics.Bitmap;

import com.bumptech.glide.f.e;
import com.bumptech.glide.i;
import com.bumptech.glide.load.d.a.j;
import com.bumptech.glide.load.g;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.l;

/**
 * Each one-letter override forwards to a named final method. That method calls super and casts the
 * result back, so chained calls keep this type.
 */
public final class GlideRequestOptions extends e implements Cloneable {
    @Override
    public e a() {
        // Routed through cloneOptions so that a copy keeps this subclass type.
        return cloneOptions();
    }

    @Override
    public e a(float multiplier) {
        return sizeMultiplier(multiplier);
    }

    @Override
    public e a(int width, int height) {
        return override(width, height);
    }

    @Override
    public e a(e options) {
        return apply(options);
    }

    @Override
    public e a(i value) {
        return priority(value);
    }

    @Override
    public e a(j strategy) {
        return downsample(strategy);
    }

    @Override
    public e a(h option, Object value) {
        return set(option, value);
    }

    @Override
    public e a(l transformation) {
        return bitmapTransform(transformation);
    }

    @Override
    public e a(boolean skip) {
        return skipMemoryCache(skip);
    }

    @Override
    public e b(com.bumptech.glide.load.b.i strategy) {
        return diskCacheStrategy(strategy);
    }

    @Override
    public e b(g transformation) {
        return transform(transformation);
    }

    @Override
    public e b(Class type) {
        return decode(type);
    }

    @Override
    public e b(boolean flag) {
        return useAnimationPool(flag);
    }

    @Override
    public Object clone() {
        return cloneOptions();
    }

    @Override
    public e d() {
        return centerCrop();
    }

    @Override
    public e e() {
        return centerInside();
    }

    @Override
    public e f() {
        return circleCrop();
    }

    @Override
    public e g() {
        return fitCenter();
    }

    @Override
    public e h() {
        return optionalCenterCrop();
    }

    public final GlideRequestOptions sizeMultiplier(float multiplier) {
        // Calls super, not this. The override a(float) forwards here, so calling this.a would loop
        // forever. The same pattern applies to every method below.
        return (GlideRequestOptions) super.a(multiplier);
    }

    public final GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.a(skip);
    }

    public final GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.b.i strategy) {
        return (GlideRequestOptions) super.b(strategy);
    }

    public final GlideRequestOptions priority(i value) {
        return (GlideRequestOptions) super.a(value);
    }

    public final GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.b(flag);
    }

    public final GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    public final GlideRequestOptions transform(g transformation) {
        return (GlideRequestOptions) super.b(transformation);
    }

    /**
     * The cast relies on super.a() returning an instance of this class.
     */
    public final GlideRequestOptions cloneOptions() {
        return (GlideRequestOptions) super.a();
    }

    public final <T> GlideRequestOptions set(h<T> option, T value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    public final GlideRequestOptions decode(Class<?> type) {
        return (GlideRequestOptions) super.b(type);
    }

    public final GlideRequestOptions downsample(j strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.d();
    }

    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.e();
    }

    public final GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.f();
    }

    public final GlideRequestOptions bitmapTransform(l<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    public final GlideRequestOptions apply(e options) {
        return (GlideRequestOptions) super.a(options);
    }

    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.g();
    }

    public final GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.h();
    }
}
