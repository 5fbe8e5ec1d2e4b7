/*
 * A Glide bitmap transformation that blurs by shrinking the image sixteenfold and scaling it back
 * up with bilinear filtering. Every instance is equal and shares one cache key, so Glide treats
 * them all as one transformation.
 */
package u16f1u16f1u16f1u1c87u16f4;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blur transformation: the bitmap is scaled down and back up with filtering.
 */
public final class BlurTransformation extends BitmapTransformation {
    private static final String ID = BlurTransformation.class.getName();
    private static final int SAMPLING = 16;

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division by SAMPLING turns, for example, 1080 by 720 into 67 by 45, and Math.max
        // keeps each side at least 1 pixel.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        // The output keeps the source size, and outWidth and outHeight are not used.
        return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The class name is the only input to the key, matching equals and hashCode.
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
