/*
 * Lazily builds and hands out the ExoPlayer download stack: a cookie-aware HTTP data source
 * factory, a notification helper, a database provider, an unevicted SimpleCache under the app's
 * files directory, and a DownloadManager built from these. Each getter creates its object on the
 * first call and returns the same object afterwards. getDownloadManager pulls in the database
 * provider, cache and HTTP factory in turn. The cache lives in the companion object, so every
 * instance shares it, while the other objects belong to one instance.
 */
package com.melnovio.medsynapse.utils

import android.content.Context
import android.util.Log
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.Executors

class DemoUtil {
    companion object {
        /**
         * Shared by all DemoUtil instances and set by the first successful getDownloadCache call.
         */
        var downloadCache: Cache? = null
    }


    private val downloadNotificationChannelId = "download_channel"
    private val downloadContentDirectory = "downloads"

    private var httpDataSourceFactory: HttpDataSource.Factory? = null

    private var downloadDirectory: File? = null
    private var downloadManager: DownloadManager? = null
    private var downloadNotificationHelper: DownloadNotificationHelper? = null

    private var databaseProvider: DatabaseProvider? = null

    @Synchronized
    fun getHttpDataSourceFactory(): DataSource.Factory {
        if (httpDataSourceFactory == null) {
            val cookieManager = CookieManager()
            // Before the first factory is made, this installs a process-wide default CookieHandler
            // that accepts cookies only from the originally requested server.
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            CookieHandler.setDefault(cookieManager)
            httpDataSourceFactory = DefaultHttpDataSource.Factory()
        }
        return httpDataSourceFactory as HttpDataSource.Factory
    }

    @Synchronized
    fun getDownloadNotificationHelper(context: Context?): DownloadNotificationHelper? {
        if (downloadNotificationHelper == null) {
            // A null context leaves the helper unset, so this call returns null and a later call
            // with a context creates it.
            downloadNotificationHelper = if (context != null) DownloadNotificationHelper(
                context,
                downloadNotificationChannelId
            ) else null
        }
        return downloadNotificationHelper
    }

    @Synchronized
    fun getDownloadManager(context: Context): DownloadManager? {

        ensureDownloadManagerInitialized(context)
        return downloadManager
    }

    @Synchronized
    internal fun getDownloadCache(context: Context): Cache {
        if (downloadCache == null) {
            val downloadContentDirectory =
                File(getDownloadDirectory(context), downloadContentDirectory)
            try {

                // NoOpCacheEvictor never removes entries to free space, so every downloaded piece
                // stays in this directory, indexed through the shared database provider.
                downloadCache = SimpleCache(
                    downloadContentDirectory,
                    NoOpCacheEvictor(),
                    getDatabaseProvider(context)
                )
            } catch (e: Exception) {
                Log.d("exc", e.toString())
            }


        }
        return downloadCache as Cache
    }

    @Synchronized
    private fun ensureDownloadManagerInitialized(context: Context) {

        if (downloadManager == null) {
            // Built on the same database provider and cache that the other getters return, with
            // six threads for download work.
            downloadManager = DownloadManager(
                context,
                getDatabaseProvider(context),
                getDownloadCache(context),
                getHttpDataSourceFactory(),
                Executors.newFixedThreadPool( /* nThreads= */6)
            )
        }
    }

    @Synchronized
    private fun getDatabaseProvider(context: Context): DatabaseProvider {
        if (databaseProvider == null) {
            databaseProvider = StandaloneDatabaseProvider(context)
        }
        return databaseProvider as DatabaseProvider
    }

    @Synchronized
    private fun getDownloadDirectory(context: Context): File? {
        if (downloadDirectory == null) {
            // App-specific external storage is preferred; when getExternalFilesDir returns null
            // because it is unavailable, the internal filesDir is used.
            downloadDirectory = context.getExternalFilesDir(null)
            if (downloadDirectory == null) {
                downloadDirectory = context.filesDir
            }
        }
        return downloadDirectory
    }


}
