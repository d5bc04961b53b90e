// Stand-in for the payment SDK's ImageLoader (com.zentero.*, not served by any registry): keeps the brand
// logos it is given and tells its listeners when one arrives.
package com.zentero.mobile.connect.checkout.dialog;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageLoader {

    public interface Listener {
        void onImageLoaded(@NonNull String brand);
    }

    private static ImageLoader instance;
    private final Map<String, Bitmap> images = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public Bitmap getImage(String brand) {
        return images.get(brand);
    }

    public void setImage(String brand, Bitmap bitmap) {
        images.put(brand, bitmap);
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onImageLoaded(brand);
        }
    }
}
