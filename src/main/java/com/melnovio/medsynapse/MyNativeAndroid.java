/*
 * Exposes native Android actions to React Native JavaScript through a single module. It launches
 * the online player, offline player and meeting screens with their inputs packed as intent extras.
 * It queues and removes ExoPlayer downloads through DemoDownloadService while keeping a row for
 * each video through MainDatabase. It also answers promise-based queries for the stored downloads
 * and the device id. It shares state with DaoHelper through two static fields: the React context
 * set in the constructor, and the metadata of the most recently started download.
 */
package com.melnovio.medsynapse;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.melnovio.medsynapse.local.DaoHelper;
import com.melnovio.medsynapse.local.MainDatabase;
import com.melnovio.medsynapse.player.DemoDownloadService;
import com.melnovio.medsynapse.player.OfflineActivity;
import com.melnovio.medsynapse.player.PlayerActivity;
import com.melnovio.medsynapse.player.VideoData;
import com.melnovio.medsynapse.zoom.MeetingLauncher;

import java.util.List;

public class MyNativeAndroid extends ReactContextBaseJavaModule {
    /**
     * Field initializers run after super(ctx) returns, so this holds the same context the
     * constructor received. Every method below uses it to start activities, reach the download
     * service and open the database.
     */
    ReactApplicationContext context = getReactApplicationContext();

    public MyNativeAndroid(ReactApplicationContext ctx) {
        super(ctx);
        // Stores the context in a static DaoHelper field shared across the process, so that field
        // refers to whichever module instance was constructed last.
        DaoHelper.reactContext = ctx;

    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this string, as NativeModules.AndroidModule, so
        // renaming it breaks every caller on the JS side.
        return "AndroidModule";
    }

    /**
     * Passes every argument to PlayerActivity as an extra and does nothing if no activity
     * resolves. The extra keys are the contract, not the parameter names.
     */
    @ReactMethod
    public void PlayVideo(String p720videoUrl, String p480videoUrl, String p360videoUrl, String videoTitle, Double previousTime, String isBookmarked, String currentVideoId, String chapter, String section, String notes, String tests,String mobile) {
        Log.i("notes", String.valueOf(notes));
        Log.i("tests", String.valueOf(tests));
        Intent i = new Intent(context, PlayerActivity.class);

        // resolveActivity returns null when no component matches, and the call then does nothing
        // without reporting any error to JavaScript.
        if (i.resolveActivity(context.getPackageManager()) != null) {
            // NEW_TASK is needed because the start comes from an application context rather than
            // an Activity; without it startActivity throws.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("p720", p720videoUrl);
            i.putExtra("p480", p480videoUrl);
            i.putExtra("p360", p360videoUrl);

            i.putExtra("videoId", currentVideoId);
            i.putExtra("videoTitle", videoTitle);
            // previousTime is a boxed Double, so a JavaScript null reaches the intent as null
            // rather than 0.
            i.putExtra("previousTime", previousTime);
            i.putExtra("isBookmarked", isBookmarked);
            i.putExtra("chapter", chapter);
            i.putExtra("section", section);
            i.putExtra("notes", notes);
            i.putExtra("tests", tests);
            i.putExtra("mobile", mobile);

            context.startActivity(i);
        }
    }


    @ReactMethod
    public void Meeting(String meetingId, String passCode, String userName) {
        Intent i = new Intent(context, MeetingLauncher.class);

        // Uses the same guard and flag as PlayVideo. The pass code travels under the key password,
        // so the receiving screen must read that key.
        if (i.resolveActivity(context.getPackageManager()) != null) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("meetingId", meetingId);
            i.putExtra("password", passCode);
            i.putExtra("userName", userName);
            context.startActivity(i);
        }
    }

    @ReactMethod
    public void DownloadVideo(String currentVideoId, String videoUrl, String videoName, String videoCourseId, String instructorName, String userId) {
        // Publishes this metadata in a static DaoHelper field before the download is queued. The
        // field holds one object, so a second call replaces it.
        VideoData videoData = new VideoData();
        videoData.setVideoName(videoName);
        videoData.setVideoid(currentVideoId);
        videoData.setUserid(userId);
        videoData.setVideourl(videoUrl);
        videoData.setVideocourseid(videoCourseId);
        videoData.setInstructorname(instructorName);
        DaoHelper.videoData = videoData;
        // The video id doubles as the download id, and RemoveDownload passes that same id to
        // remove it.
        DownloadRequest downloadRequest =
                new DownloadRequest.Builder(currentVideoId, Uri.parse(videoUrl)).build();
        // Foreground false starts DemoDownloadService as an ordinary service rather than a
        // foreground one.
        DownloadService.sendAddDownload(
                context, DemoDownloadService.class, downloadRequest, false);
        // A separate VideoData becomes the database row, marked downloading. getMyRoomData reports
        // any status other than complete as unfinished.
        VideoData data = new VideoData();
        data.setUserid(userId);
        data.setVideocourseid(videoCourseId);
        data.setVideoid(currentVideoId);
        data.setVideoName(videoName);
        data.setVideourl(videoUrl);
        data.setDownloadstatus("downloading");
        data.setInstructorname(instructorName);
        MainDatabase.getInstance(context).videoListDao().insert(data);

    }
    @ReactMethod
    public void RemoveDownload(String currentVideoId,String userId,String courseId) {
        // Removes the downloaded media by the id used in DownloadVideo, then deletes the row. The
        // DAO takes user, course, video in that order, unlike this method's parameters.
        DownloadService.sendRemoveDownload(
                context, DemoDownloadService.class, currentVideoId, false);
        MainDatabase.getInstance(context).videoListDao().deleteById(userId,courseId,currentVideoId);
    }
    @ReactMethod
    public void DeleteDownload(String currentVideoId,String userId,String courseId) {
        // Deletes only the database row and leaves any media held by the download service in
        // place.
        MainDatabase.getInstance(context).videoListDao().deleteById(userId,courseId,currentVideoId);
    }

    @ReactMethod
    public void OpenLocalVideo(String videoTitle,String videoUrl) {
        Intent i = new Intent(context, OfflineActivity.class);

            if (i.resolveActivity(context.getPackageManager()) != null) {
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("Title",videoTitle);
                i.putExtra("content",  videoUrl );
                context.startActivity(i);
            }

    }
    @ReactMethod
    public void getMyRoomData(String userId, String userCourseId,Promise promise) {

        try {
            // Each row becomes one map, with the URL written under both videoUrl and videoLink and
            // created_date always empty.
            List<VideoData> videoData=DaoHelper.getDownloadVideos(context,userId,userCourseId);
            WritableNativeArray resultData = new WritableNativeArray();

            for (int i = 0; i <videoData.size(); i++) {
                WritableMap eventData = new WritableNativeMap();

                eventData.putString("videoId",videoData.get(i).getVideoid());
                eventData.putString("name",videoData.get(i).getVideoName());
                eventData.putString("videoUrl",videoData.get(i).getVideourl());
                eventData.putString("videoLink",videoData.get(i).getVideourl());
                eventData.putString("created_date","");
                // For example, complete maps to finished, while downloading or any other value
                // maps to unfinished.
                if(videoData.get(i).getDownloadstatus().equals("complete")){
                    eventData.putString("status","finished");

                }
                else {
                    eventData.putString("status","unfinished");
                }
                resultData.pushMap(eventData);
                           }
            WritableMap result =new WritableNativeMap() ;
            // Resolves with {DownloadedVideos: [...]}; no rows give an empty array.
            result.putArray("DownloadedVideos",resultData);
            promise.resolve(result);
        } catch (Exception e) {
            // Any exception raised while reading or mapping rows rejects the promise with code
            // Error.
            promise.reject("Error", e);
        }
    }
    @ReactMethod
    public void getMyUUID( Promise promise) {

        try {
            // ANDROID_ID is a hex string fixed for the device; on Android 8 and later it also
            // differs per app signing key and user.
            String android_id = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
            WritableNativeArray resultData = new WritableNativeArray();
            WritableMap eventData = new WritableNativeMap();
            eventData.putString("uuid",android_id);
            eventData.putString("version",BuildConfig.VERSION_NAME);

           resultData.pushMap(eventData);
            WritableMap result =new WritableNativeMap() ;
            // The single map is wrapped in a one-element array, so JavaScript reads
            // result.uuidData[0].uuid and .version.
            result.putArray("uuidData",resultData);
            promise.resolve(result);
        } catch (Exception e) {
            promise.reject("Error", e);
        }
    }
}
