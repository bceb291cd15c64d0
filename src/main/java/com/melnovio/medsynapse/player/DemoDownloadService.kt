/*
 * Runs ExoPlayer downloads in a foreground service and reports how each one ends. DemoUtil
 * supplies the download manager and the notification helper. getDownloadManager attaches a
 * listener that posts a separate notification for each completed or failed download, while
 * getForegroundNotification shows progress for the active ones. On completion, the listener marks
 * the matching local video rows as "complete" on an IO coroutine. It then sends a
 * DownloadCompleted event carrying the video id to React Native, through the context held in
 * DaoHelper.
 */
package com.melnovio.medsynapse.player

import android.app.Notification
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.util.NotificationUtil
import com.google.android.exoplayer2.util.Util
import com.melnovio.medsynapse.R
import com.melnovio.medsynapse.local.DaoHelper
import com.melnovio.medsynapse.local.MainDatabase
import com.melnovio.medsynapse.local.VideoListDao
import com.melnovio.medsynapse.utils.DemoUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The ExoPlayer arguments are the foreground notification id, a 1000 ms progress refresh interval,
 * the channel id, the channel name resource, and 0 for no channel description.
 */
class DemoDownloadService : DownloadService(
  FOREGROUND_NOTIFICATION_ID,
  1000L,
  DOWNLOAD_NOTIFICATION_CHANNEL_ID,
  R.string.exo_download_notification_channel_name,
  0
) {



  companion object {
    private const val JOB_ID = 1
    private const val FOREGROUND_NOTIFICATION_ID = 1
    private const val DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel"
  }
  init {
    Log.d("DemoDownloadService", "Download Data: ${DaoHelper.videoData}")
  }

  /**
   * Each call builds a new DemoUtil and registers a new terminal-state listener when a helper
   * exists. The !! throws if DemoUtil yields no manager.
   */
  override fun getDownloadManager(): DownloadManager {
    val downloadManager = DemoUtil().getDownloadManager( this)
    val downloadNotificationHelper = DemoUtil().getDownloadNotificationHelper(this)
    if (downloadNotificationHelper != null) {
      val terminalStateNotificationHelper =
        TerminalStateNotificationHelper(this, downloadNotificationHelper, 2)
      downloadManager?.addListener(terminalStateNotificationHelper)
    }
    return downloadManager!!
  }

  override fun getScheduler(): Scheduler? {
    // From Lollipop on, JobScheduler can restart the service under JOB_ID once its requirements
    // are met. Earlier versions get no scheduler.
    return if (Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) PlatformScheduler(this, JOB_ID) else null
  }

  override fun getForegroundNotification(
    downloads: MutableList<Download>, notMetRequirements: Int
  ): Notification {
    // The content intent and message are null, so the notification shows only progress for the
    // given downloads and any unmet requirements. The !! below throws if no helper is available.
    val notification = DemoUtil()
      .getDownloadNotificationHelper(this)?.buildProgressNotification(this, R.drawable.ic_downloadand, null, null, downloads, notMetRequirements)
    return notification!!
  }

  private inner class TerminalStateNotificationHelper(
    context: Context,
    notificationHelper: DownloadNotificationHelper,
    firstNotificationId: Int
  ) : DownloadManager.Listener {
    private val context: Context
    private val notificationHelper: DownloadNotificationHelper
    /**
     * This counter is used and then incremented for each terminal notification, so downloads get
     * ids 2, 3, 4 and so on, and none overwrites another.
     */
    private var nextNotificationId = 0
    override fun onDownloadChanged(
      downloadManager: DownloadManager,
      download: Download,
      finalException: Exception?
    ) {
      super.onDownloadChanged(downloadManager, download, finalException)
      LocalBroadcastManager.getInstance(context);
      // Only completed and failed downloads produce a notification. Every other state returns
      // early without posting anything.
      val notification: Notification = when (download.state) {
        Download.STATE_COMPLETED -> {
          val videoListDao: VideoListDao? = context?.let { MainDatabase.getInstance(it)?.videoListDao() }
          // DownloadVideo keys each download by its video id.
          val videoId = download.request.id
          CoroutineScope(Dispatchers.IO).launch {
            // Marks the rows of this download's own video, off the main thread, and only then
            // tells JS, so a read on DownloadCompleted already sees "complete".
            videoListDao?.getAllVideos()?.filter { it.videoid == videoId }?.forEach {
              videoListDao.updateVideoStatus(it.userid, it.videocourseid, videoId, "complete")
            }
            emitData("DownloadCompleted", videoId)
          }
          val completedNotification = notificationHelper.buildDownloadCompletedNotification(
            context,
            R.drawable.ic_download,
            null,
            Util.fromUtf8Bytes(download.request.data)
          )
          completedNotification
        }
        Download.STATE_FAILED -> notificationHelper.buildDownloadFailedNotification(
          context,
          R.drawable.ic_downloadand,
          null,
          Util.fromUtf8Bytes(download.request.data)
        )
        else -> return
      }
      NotificationUtil.setNotification(context, nextNotificationId++, notification)
    }

    init {
      // The listener keeps the application context rather than the service itself.
      this.context = context.applicationContext
      this.notificationHelper = notificationHelper
      nextNotificationId = firstNotificationId
    }
  }
  /**
   * The event payload is a single map of the form {videoId: emitValue}. If DaoHelper has no React
   * context, nothing is sent and no error is raised.
   */
  fun emitData(emitKey:String, emitValue:String?) {
    var writableNativeMap = WritableNativeMap()
    writableNativeMap.putString("videoId", emitValue)
    val reactContext = DaoHelper.reactContext
    reactContext?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)?.emit(emitKey, writableNativeMap);
    return;
  }
}
