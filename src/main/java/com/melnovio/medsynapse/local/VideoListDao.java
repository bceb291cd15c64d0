/*
 * Room's SQL for the videoList downloads table. The three WHERE columns together pick out a single
 * download. Every method touches the database, so none may run on the main thread.
 */
package com.melnovio.medsynapse.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melnovio.medsynapse.player.VideoData;

import java.util.List;

/**
 * Downloads kept in the videoList table, one row per user, course and video. VideoListDao_Impl
 * runs this SQL.
 */
@Dao
public interface VideoListDao {
    /**
     * On a constraint conflict the new row is dropped without error and the existing row is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(VideoData video);

    /**
     * If no row matches all three columns, nothing changes and nothing is reported.
     */
    @Query("Update videoList SET video_download_status = :downloadStatus WHERE user_id = :userId  and video_courseid = :videoCourseId and video_id = :videoId")
    void updateVideoStatus(String userId, String videoCourseId, String videoId, String downloadStatus);

    @Query("DELETE FROM videoList WHERE user_id = :userId and video_courseid = :videoCourseId and video_id = :videoId")
    void deleteById(String userId, String videoCourseId, String videoId);

    /**
     * Returns an empty list, not null, when that user has no downloads in the course.
     */
    @Query("SELECT * FROM videoList WHERE user_id = :userId  and video_courseid = :videoCourseId")
    List<VideoData> getVideos(String userId, String videoCourseId);

    @Query("SELECT * FROM videoList WHERE user_id = :userId  and video_courseid = :videoCourseId and video_id = :videoId")
    List<VideoData> specificVideo(String userId, String videoCourseId, String videoId);

    @Query("SELECT * FROM videoList")
    List<VideoData> getAllVideos();
}
