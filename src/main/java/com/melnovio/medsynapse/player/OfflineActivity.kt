/*
 * Plays one video inside the activity from a cache-backed data source, with a playback speed
 * picker and a fullscreen toggle around it. onCreate inflates the speed dialog layout, wires the
 * speed and fullscreen buttons, builds and starts the player from the "content" extra, and marks
 * the window secure. The speed dialog and the player are held in nullable fields that click
 * handlers dereference later, so onCreate must set them before any tap. The fullscreen click and
 * onConfigurationChanged apply the same landscape and portrait layouts and both write isPortrait,
 * while the lifecycle callbacks pause, resume and release the player.
 */
package com.melnovio.medsynapse.player

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.melnovio.medsynapse.R
import com.melnovio.medsynapse.databinding.ActivityOfflineBinding
import com.melnovio.medsynapse.databinding.PlayerSpeedDialogBinding
import com.melnovio.medsynapse.utils.DemoUtil
import java.net.URLDecoder

class OfflineActivity : AppCompatActivity() {
    /**
     * Created in setupPlayer during onCreate; the speed handlers dereference it with !!, which
     * holds because they only run on later taps.
     */
    private var player:ExoPlayer?=null

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * of binding sees that same view tree.
     */
    private val binding: ActivityOfflineBinding by lazy {
        ActivityOfflineBinding.inflate(layoutInflater)
    }
    /**
     * Chooses the branch of the next fullscreen tap: true sends the tap to landscape fullscreen,
     * false returns it to the normal layout.
     */
    private var isPortrait=true
    private var speedDialog: Dialog? = null
    /**
     * Inflated once in onCreate and reused as the dialog's content, so the tick marks keep their
     * visibility between openings of the sheet.
     */
    private var videoSpeedBinding: PlayerSpeedDialogBinding? = null




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.back.setOnClickListener {
            onBackPressed()
        }
        // The extra is URL-decoded as UTF-8 before display, so a title sent as "Week%201+Notes" is
        // shown as "Week 1 Notes".
        binding.title.text=URLDecoder.decode(intent.getStringExtra("Title"),"UTF-8")

        //normal video player
        findViewById<ImageView>(R.id.backBtn).setOnClickListener { onBackPressed() }

        // Must come before both calls below: videoSpeedDialog sets this root as the dialog
        // content, and the speed handlers read its rows and ticks.
        videoSpeedBinding = PlayerSpeedDialogBinding.inflate(layoutInflater)

        // Only installs the settings button listener; the dialog it shows is built by the next
        // call, which works because a tap can only arrive after onCreate returns.
        videoTimeSpeed()
        videoSpeedDialog()

        // The stream location, parsed as a Uri in setupPlayer.
        val url = intent.getStringExtra("content")

        setupPlayer(url)

        viewFullScreenMode()


        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

    }

    private fun videoSpeedDialog(){
        speedDialog = Dialog(this, R.style.Theme_Dialog)
        val lp = WindowManager.LayoutParams()
        // Starts from the dialog window's current attributes so that only the gravity changes,
        // placing the sheet at the bottom of the screen.
        lp.copyFrom(speedDialog!!.window!!.attributes)
        // A tap outside the sheet dismisses it without changing the speed.
        speedDialog!!.setCanceledOnTouchOutside(true)
        speedDialog!!.window!!.setBackgroundDrawableResource(R.color.trans)
        lp.gravity = Gravity.BOTTOM
        speedDialog!!.window!!.attributes = lp

        speedDialog!!.setContentView(videoSpeedBinding!!.root)
        // Builds the dialog now so that show() in the settings handler only has to display it.
        speedDialog!!.create()
    }
    private fun videoTimeSpeed(){
        val timeBtn = findViewById<ImageView>(R.id.exo_settings)
        // The six row listeners are set again on each opening; setOnClickListener replaces the
        // previous listener, so handlers do not pile up.
        timeBtn.setOnClickListener {
            speedDialog!!.show()

            videoSpeedBinding!!.content20.setOnClickListener {
                // The first argument is the speed factor and the second the pitch; keeping pitch
                // at 1 changes tempo without shifting the voice.
                player!!.playbackParameters = PlaybackParameters(2f, 1f)
                speedDialog!!.dismiss()

                // Each handler makes exactly one tick visible, marking the chosen speed the next
                // time the sheet opens; the other five rows follow this pattern with their own
                // factor.
                videoSpeedBinding!!.tick20.visibility = View.VISIBLE
                videoSpeedBinding!!.tick175.visibility = View.GONE
                videoSpeedBinding!!.tick15.visibility = View.GONE
                videoSpeedBinding!!.tick125.visibility = View.GONE
                videoSpeedBinding!!.tick10.visibility = View.GONE
                videoSpeedBinding!!.tick05.visibility = View.GONE
            }

            videoSpeedBinding!!.content175.setOnClickListener {
                player!!.playbackParameters = PlaybackParameters(1.75f, 1f)
                speedDialog!!.dismiss()

                videoSpeedBinding!!.tick20.visibility = View.GONE
                videoSpeedBinding!!.tick175.visibility = View.VISIBLE
                videoSpeedBinding!!.tick15.visibility = View.GONE
                videoSpeedBinding!!.tick125.visibility = View.GONE
                videoSpeedBinding!!.tick10.visibility = View.GONE
                videoSpeedBinding!!.tick05.visibility = View.GONE
            }

            videoSpeedBinding!!.content15.setOnClickListener {
                player!!.playbackParameters = PlaybackParameters(1.5f, 1f)
                speedDialog!!.dismiss()

                videoSpeedBinding!!.tick20.visibility = View.GONE
                videoSpeedBinding!!.tick175.visibility = View.GONE
                videoSpeedBinding!!.tick15.visibility = View.VISIBLE
                videoSpeedBinding!!.tick125.visibility = View.GONE
                videoSpeedBinding!!.tick10.visibility = View.GONE
                videoSpeedBinding!!.tick05.visibility = View.GONE
            }

            videoSpeedBinding!!.content125.setOnClickListener {
                player!!.playbackParameters = PlaybackParameters(1.25f, 1f)
                speedDialog!!.dismiss()

                videoSpeedBinding!!.tick20.visibility = View.GONE
                videoSpeedBinding!!.tick175.visibility = View.GONE
                videoSpeedBinding!!.tick15.visibility = View.GONE
                videoSpeedBinding!!.tick125.visibility = View.VISIBLE
                videoSpeedBinding!!.tick10.visibility = View.GONE
                videoSpeedBinding!!.tick05.visibility = View.GONE
            }

            videoSpeedBinding!!.content10.setOnClickListener {
                player!!.playbackParameters = PlaybackParameters(1f, 1f)
                speedDialog!!.dismiss()

                videoSpeedBinding!!.tick20.visibility = View.GONE
                videoSpeedBinding!!.tick175.visibility = View.GONE
                videoSpeedBinding!!.tick15.visibility = View.GONE
                videoSpeedBinding!!.tick125.visibility = View.GONE
                videoSpeedBinding!!.tick10.visibility = View.VISIBLE
                videoSpeedBinding!!.tick05.visibility = View.GONE
            }

            videoSpeedBinding!!.content05.setOnClickListener {
                player!!.playbackParameters = PlaybackParameters(0.5f, 1f)
                speedDialog!!.dismiss()

                videoSpeedBinding!!.tick20.visibility = View.GONE
                videoSpeedBinding!!.tick175.visibility = View.GONE
                videoSpeedBinding!!.tick15.visibility = View.GONE
                videoSpeedBinding!!.tick125.visibility = View.GONE
                videoSpeedBinding!!.tick10.visibility = View.GONE
                videoSpeedBinding!!.tick05.visibility = View.VISIBLE
            }
        }
    }

    private fun setupPlayer(videoUrl: String?) {
        // Reads go to the cache from DemoUtil first and fall back to its HTTP factory; a null
        // write sink factory leaves the cache read-only, so data fetched upstream is not stored.
        val dataSourceFactory = CacheDataSource.Factory()
            .setCache(DemoUtil().getDownloadCache(this@OfflineActivity))
            .setUpstreamDataSourceFactory(DemoUtil().getHttpDataSourceFactory())
            .setCacheWriteDataSinkFactory(null)

        // The builder's media source factory is given the same cache-backed data source.
        player =
            ExoPlayer.Builder(this@OfflineActivity)
                .setMediaSourceFactory(
                    DefaultMediaSourceFactory(this@OfflineActivity).setDataSourceFactory(
                        dataSourceFactory
                    )
                )
                .build()

        // A progressive source is built directly from the URL and set on the player below, so the
        // content is read as a single media file.
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))

        player!!.setMediaSource(mediaSource)

        binding.videoView.setPlayer(player)
        // Keeps the display on while the player view is shown, so the screen does not time out
        // during playback.
        binding.videoView.setKeepScreenOn(true)

        // prepare starts loading the source; play sets playWhenReady so playback begins once
        // enough data is buffered.
        player!!.prepare()
        player!!.play()

    }
    //FullScreen
    private fun viewFullScreenMode(){
        val fullscreen = findViewById<ImageView>(R.id.fullscreen)
        val backButton = findViewById<ImageView>(R.id.backBtn)

        fullscreen.setOnClickListener {
            // isPortrait flips after every click, and onConfigurationChanged sets it for the
            // orientation it applies.
            if(isPortrait){
                binding.appbar.visibility= View.GONE
                supportActionBar?.hide()

                backButton.visibility = View.VISIBLE
                // Forcing landscape causes a configuration change; when it reaches
                // onConfigurationChanged, that method applies the same landscape layout and sets
                // isPortrait false.
                requestedOrientation =  ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                fullscreen.setImageResource(R.drawable.ic_fullscreen_exit)

                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // FILL stretches the video to the view bounds regardless of aspect ratio; the
                // other branch returns to FIT.
                binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            }else{
                binding.appbar.visibility= View.VISIBLE
                supportActionBar?.show()
                backButton.visibility = View.GONE
                // UNSPECIFIED drops the forced landscape and lets the system choose the
                // orientation again, so a device held sideways may stay in landscape.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                fullscreen.setImageResource(R.drawable.ic_fullscreen)
                binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

            }
            // Example: from the start state, the first tap goes landscape and sets false, and the
            // second tap restores the normal layout and sets true.
            isPortrait=!isPortrait
        }

    }

    /**
     * Leaving through back releases the player, and so does the end of the activity;
     * onPause just pauses it and onResume resumes it.
     */
    override fun onBackPressed() {
        // The activity finishes first; the player is then released so audio stops without waiting
        // for onDestroy.
        super.onBackPressed()
        player?.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the player and its position, so onResume continues from the same point.
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after onCreate, when the player is already playing, so the call changes
        // nothing then.
        player?.play()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val fullscreen = findViewById<ImageView>(R.id.fullscreen)
        val backButton = findViewById<ImageView>(R.id.backBtn)
        super.onConfigurationChanged(newConfig)

        // Mirrors the two fullscreen branches so that rotating the device gives the same layout as
        // the button, and resets isPortrait so the next tap picks the opposite mode; for example,
        // rotating to landscape sets false, so the next tap takes the portrait branch.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Provide Landscape code
            isPortrait = false
            binding.appbar.visibility= View.GONE
            backButton.visibility = View.VISIBLE
            supportActionBar?.hide()
            fullscreen.setImageResource(R.drawable.ic_fullscreen_exit)

            binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        }
        else {
            // Provide Portrait code
            isPortrait = true
            fullscreen.setImageResource(R.drawable.ic_fullscreen)
            binding.appbar.visibility= View.VISIBLE
            supportActionBar?.show()
            backButton.visibility = View.GONE
            // FIT letterboxes the video to keep its aspect ratio in the smaller portrait view.
            binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

        }
    }

}
