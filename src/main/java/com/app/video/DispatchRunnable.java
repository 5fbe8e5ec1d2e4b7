/*
 * Runs one of several UI or network steps picked by kind, with target and value cast to the types
 * that kind expects. Kinds 0, 1 and 7, and every unlisted kind, build a URL from a decoded prefix
 * and the value, send it through CommonHelpers.getRequest and pass the response to a ResultTask
 * tagged 0 to 3. Kind 3 chooses an image source and loads it with Glide. Kinds 4 and 5 put a
 * bitmap into the welfare screen's image view, and kinds 2 and 6 forward a string to an activity.
 */
package com.app.video;

import android.graphics.Bitmap;
import android.support.v4.media.CommonHelpers;

import com.app.bbrjk.databinding.ActivityBuyerWeifareBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; 8 and any value not listed fall to the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object value;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A target or value of the wrong type for its kind throws ClassCastException out of run.
        switch (this.kind) {
            case 0:
                AtlasResultTask atlasResultTask = (AtlasResultTask) this.target;
                // getClass() forces a NullPointerException for a null target before any request
                // starts.
                atlasResultTask.getClass();
                String str = (String) this.value;
                // A marker is removed from the value before the prefix is added, and
                // UrlExtractor.firstUrl is applied to the joined text; the ResultTask gets the
                // unmodified value and tag 0.
                CommonHelpers.getRequest(com.bumptech.glide.UrlExtractor.firstUrl(AtlasResultTask.decodeHexXor1("504f5357") + str.replace(AtlasResultTask.decodeHexXor1("64"), "")), null, null).enqueue(new ResultTask(atlasResultTask, str, 0));
                return;
            case 1:
                AtlasResultTask atlasResultTask2 = (AtlasResultTask) this.target;
                atlasResultTask2.getClass();
                String str2 = (String) this.value;
                // Same as kind 0 with the prefix and marker from decodeHexXor2, tagged 1.
                CommonHelpers.getRequest(com.bumptech.glide.UrlExtractor.firstUrl(AtlasResultTask.decodeHexXor2("3b071b1f") + str2.replace(AtlasResultTask.decodeHexXor2("0f"), "")), null, null).enqueue(new ResultTask(atlasResultTask2, str2, 1));
                return;
            case 2:
                BuyerWelfareActivity.dispatchShowMessage((BuyerWelfareActivity) this.target, (String) this.value);
                return;
            case 3:
                BuyerImageTask buyerImageTask = (BuyerImageTask) this.target;
                buyerImageTask.getClass();
                String[] strArr = (String[]) this.value;
                // The first element decides the source, and the else branch also needs a second
                // element.
                String first = strArr[0];
                String marker;
                // Decodes a hex string whose bytes are chained together with XOR.
                try {
                    // The marker uses the same chaining as the static helpers, over five bytes,
                    // with 104 for the first byte and 31 for the rest.
                    char[] charArray = "011b13191d".toCharArray();
                    byte[] bArr = new byte[5];
                    for (int i = 0; i < 5; i++) {
                        int i2 = i * 2;
                        bArr[i] = (byte) ("0123456789abcdef".indexOf(charArray[i2 + 1]) | ("0123456789abcdef".indexOf(charArray[i2]) << 4));
                    }
                    byte b = 31;
                    byte b2 = (byte) (bArr[0] ^ 104);
                    bArr[0] = b2;
                    for (int i3 = 1; i3 < 5; i3++) {
                        b2 = (byte) ((b2 ^ bArr[i3]) ^ b);
                        bArr[i3] = b2;
                    }
                    marker = new String(bArr, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    marker = "";
                }
                boolean contains = first.contains(marker);
                // Both loads bypass Glide's memory and disk caches, so each run fetches the image
                // again.
                DiskCacheStrategy cacheStrategy = DiskCacheStrategy.NONE;
                BuyerWelfareActivity buyerWelfareActivity = (BuyerWelfareActivity) buyerImageTask.activity;
                // With the marker, the image comes from the activity's getImageSource; without it,
                // from the first URL in the second element. Callback tag 0 or 1 records which path
                // was taken.
                if (contains) {
                    Glide.with(buyerWelfareActivity.context).asBitmap().load(BuyerWelfareActivity.getImageSource(buyerWelfareActivity)).skipMemoryCache(true).diskCacheStrategy(cacheStrategy).into(new BuyerImageCallback(buyerImageTask, ((ActivityBuyerWeifareBinding) buyerWelfareActivity.binding).img, 0));
                } else {
                    Glide.with(buyerWelfareActivity.context).asBitmap().load(com.bumptech.glide.UrlExtractor.firstUrl(strArr[1])).skipMemoryCache(true).diskCacheStrategy(cacheStrategy).into(new BuyerImageCallback(buyerImageTask, ((ActivityBuyerWeifareBinding) buyerWelfareActivity.binding).img, 1));
                }
                return;
            // Kinds 4 and 5 set a view's bitmap, so they must run on the main thread.
            case 4:
                ((ActivityBuyerWeifareBinding) ((BuyerWelfareActivity) (((BuyerImageCallback) this.target).task).activity).binding).img.setImageBitmap((Bitmap) this.value);
                return;
            case 5:
                ((ActivityBuyerWeifareBinding) ((BuyerWelfareActivity) (((BuyerImageCallback) this.target).task).activity).binding).img.setImageBitmap((Bitmap) this.value);
                return;
            case 6:
                GameSearchActivity.dispatchQuerySubmit((GameSearchActivity) this.target, (String) this.value);
                return;
            case 7:
                VideoParseCallback videoParseCallback = (VideoParseCallback) this.target;
                videoParseCallback.getClass();
                String str4 = (String) this.value;
                // Kind 7 and the default branch mirror kinds 0 and 1 for a VideoParseCallback
                // target, tagged 2 and 3.
                CommonHelpers.getRequest(com.bumptech.glide.UrlExtractor.firstUrl(VideoParseCallback.decodeHexXorA("740d1115") + str4.replace(VideoParseCallback.decodeHexXorA("40"), "")), null, null).enqueue(new ResultTask(videoParseCallback, str4, 2));
                return;
            default:
                VideoParseCallback videoParseCallback2 = (VideoParseCallback) this.target;
                videoParseCallback2.getClass();
                String str5 = (String) this.value;
                CommonHelpers.getRequest(com.bumptech.glide.UrlExtractor.firstUrl(VideoParseCallback.decodeHexXorB("18233f3b") + str5.replace(VideoParseCallback.decodeHexXorB("2c"), "")), null, null).enqueue(new ResultTask(videoParseCallback2, str5, 3));
                return;
        }
    }
}
