/* Stand-in for Glide's RequestOptions (com.bumptech.glide), written from this app's calls. */
package com.bumptech.glide.f;

import com.bumptech.glide.i;
import com.bumptech.glide.load.d.a.j;
import com.bumptech.glide.load.g;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.l;

import java.util.HashMap;

public class e implements Cloneable {
    // Settings by name ("priority", "transformation", ...); h options keyed by the option itself.
    HashMap<Object, Object> values = new HashMap<>();

    public e a() {
        try {
            e copy = (e) super.clone();
            copy.values = new HashMap<>(values);
            return copy;
        } catch (CloneNotSupportedException x) {
            throw new AssertionError(x);
        }
    }

    private e put(Object key, Object value) {
        values.put(key, value);
        return this;
    }

    public e a(e other) { values.putAll(other.values); return this; }
    public e a(float multiplier) { return put("sizeMultiplier", multiplier); }
    public e a(int width, int height) { return put("size", new int[] {width, height}); }
    public e a(i priority) { return put("priority", priority); }
    public e a(j strategy) { return put("downsample", strategy); }
    public <T> e a(h<T> option, T value) { return put(option, value); }
    public e a(l<?> transformation) { return put("transformation", transformation); }
    public e a(boolean skip) { return put("skipMemoryCache", skip); }
    public e b(com.bumptech.glide.load.b.i strategy) { return put("diskCacheStrategy", strategy); }
    public e b(g transformation) { return put("transformation", transformation); }
    public e b(Class<?> type) { return put("decodeClass", type); }
    public e b(boolean flag) { return put("useAnimationPool", flag); }
    public e d() { return put("transformation", "CENTER_CROP").put("downsample", j.CENTER_OUTSIDE); }
    public e e() { return put("transformation", "CENTER_INSIDE").put("downsample", j.CENTER_INSIDE); }
    public e f() { return put("transformation", "CIRCLE_CROP").put("downsample", j.CENTER_INSIDE); }
    public e g() { return put("transformation", "FIT_CENTER").put("downsample", j.FIT_CENTER); }
    public e h() { return put("transformation", "OPTIONAL_CENTER_CROP").put("downsample", j.CENTER_OUTSIDE); }
}
