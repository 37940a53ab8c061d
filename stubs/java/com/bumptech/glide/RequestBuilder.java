/* Stand-in for Glide's RequestBuilder. into(view): a resource id is set at once; a URL is fetched
   off the main thread, decoded with BitmapFactory and set on the main thread unless the view has
   been given another request since. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.bumptech.glide.request.BaseRequestOptions;

public class RequestBuilder extends BaseRequestOptions {

    private static final ExecutorService fetcher = Executors.newFixedThreadPool(4, task -> {
        Thread thread = new Thread(task, "image-fetch");
        thread.setDaemon(true);
        return thread;
    });
    // The latest request of each view; read and written on the main thread only
    private static final Map<ImageView, RequestBuilder> latest = new WeakHashMap<>();

    public final Context context;
    private Object model;

    public RequestBuilder(Glide glide, RequestManager requests, Class<?> type, Context context) {
        this.context = context;
    }

    RequestBuilder model(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder load(Integer resourceId) {
        return model(resourceId);
    }

    @Override
    public RequestBuilder h() {
        return (RequestBuilder) super.h();
    }

    public void into(ImageView view) {
        latest.put(view, this);
        if (model instanceof Integer) {
            view.setImageDrawable(context.getResources().getDrawable((Integer) model, theme));
            return;
        }
        view.setImageDrawable(null);
        String url = (String) model;
        fetcher.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // no image: the view stays empty
            }
            Bitmap result = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result != null && latest.get(view) == this) {
                    view.setImageBitmap(result);
                }
            });
        });
    }
}
