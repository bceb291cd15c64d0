package com.melnovio.medsynapse.local;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.melnovio.medsynapse.player.VideoData;

import java.util.List;

/**
 * State shared between the React Native module, the download service and the player.
 */
public class DaoHelper {
    /**
     * The React context MyNativeAndroid was created with; events reach JS through it. Null until
     * the module exists.
     */
    public static ReactApplicationContext reactContext;

    /**
     * The latest download request. A second request replaces the first.
     */
    public static VideoData videoData;

    /**
     * The rows of that user for that course. Runs a query, so not on the main thread.
     */
    public static List<VideoData> getDownloadVideos(Context context, String userId, String courseId) {
        return MainDatabase.getInstance(context).videoListDao().getVideos(userId, courseId);
    }
}
