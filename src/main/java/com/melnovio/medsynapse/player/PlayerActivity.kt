/*
 * Plays a lesson video with ExoPlayer in a full-width main view and in a draggable mini view, next
 * to tabs for a section transcript, notes loaded in a WebView, and tests. onCreate reads
 * everything from intent extras (one stream URL per quality, JSON sections and tests, the notes
 * file, a resume time), wires every control, then starts the main player at the resume point. A
 * 100 ms main-thread poll maps the playing position to a section index. Rotation, from the
 * fullscreen button or the system, goes through matching landscape and portrait layout code, and
 * lockUI hides the controls until unlocked. Progress, bookmarks and a chosen test are sent to
 * JavaScript as device events through DaoHelper.reactContext.
 */
package com.melnovio.medsynapse.player

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.PictureInPictureParams
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.util.Rational
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnovio.medsynapse.R
import com.melnovio.medsynapse.databinding.PlayerNewScreenBinding
import com.melnovio.medsynapse.databinding.PlayerSpeedDialogBinding
import com.melnovio.medsynapse.databinding.QualityDialogBinding
import com.melnovio.medsynapse.local.DaoHelper
import com.melnovio.medsynapse.utils.ExamContent
import com.melnovio.medsynapse.utils.SectionAdapter
import com.melnovio.medsynapse.utils.Sections
import com.melnovio.medsynapse.utils.TestAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.max
import kotlin.math.min

/**
 * The activity is its own listener for the main player's state, for taps on section and test rows
 * from both adapters, and for drags on the two mini-player views.
 */
@RequiresApi(Build.VERSION_CODES.N)
class PlayerActivity : AppCompatActivity(), Player.Listener, SectionAdapter.OnItemClickListener,
    SectionAdapter.SectionClickListener, TestAdapter.OnItemClickListener, View.OnTouchListener {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; the findViewById
     * lookups below search this same view tree.
     */
    val binding: PlayerNewScreenBinding by lazy {
        PlayerNewScreenBinding.inflate(layoutInflater)
    }
    /**
     * Main-thread handler that only ever holds hideViewRunnable, so removeCallbacks in
     * hideViewDelayed cancels exactly the pending transcript-panel dismissal.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, not a new lambda per call, so removeCallbacks can find it and at
     * most one dismissal is pending at a time.
     */
    private val hideViewRunnable = Runnable {
        hideView()
    }
    lateinit var webView: WebView

    /**
     * Main player, bound to videoView in setupPlayer and the only player that reports state to
     * this listener; created in onCreate and released in onDestroy.
     */
    private var player: ExoPlayer? = null
    /**
     * Mini player shown over the notes tab, bound to smallPlayer; it gets its media and position
     * from the main player when the notes view is shrunk.
     */
    private var smallplayer: ExoPlayer? = null

    /**
     * Stream URL for each quality. getStringExtra(...).toString() turns a missing extra into the
     * text "null", so only an extra sent as an empty string counts as "no stream" in videoQuality.
     */
    private lateinit var p720: String
    private lateinit var p480: String
    private lateinit var p360: String
    /**
     * URL of the quality last picked. Starts as p720 and is reused whenever playback moves between
     * the main and mini players, so both play the same stream.
     */
    private var chooseQuality = ""
    /**
     * Parsed in onCreate before any listener is set; most code reads it with !!, so it has to be
     * non-null before any click, poll tick or configuration change.
     */
    private var sections: ArrayList<Sections>? = null
    /**
     * Falls back to an empty list in onCreate when the "tests" extra is missing, so the test tab
     * and TestAdapter always get a list.
     */
    private var testData: ArrayList<ExamContent>? = null
    /**
     * Quality picker, built once in videoQualityDialog and shown by the quality button.
     */
    private var dialog: Dialog? = null
    /**
     * Landscape transcript side panel. A new Dialog is made on each open, and this field always
     * holds the latest one for the auto-dismiss timer.
     */
    private var dialogPop: Dialog? = null
    private lateinit var videoTitle: String
    private lateinit var videoId: String
    private lateinit var chapter: String
    lateinit var pdffile: String
    /**
     * "yes" shows the filled bookmark icon; any other value, including the text "null" from a
     * missing extra, shows the empty one.
     */
    private lateinit var bookmarked: String
    private lateinit var mobile: String
    private var sectionAdapter: SectionAdapter? = null
    private var testAdapter: TestAdapter? = null
    /**
     * Set by onSectionItemClick just before emitBookmarkData, which adds it as section_id to
     * section bookmark events.
     */
    private var sectionId: String? = null
    private var isReload: Boolean = false;
    private var noNetwork: Boolean = false
    private var qualities_view: LinearLayout? = null
    private var progressPlaceholder: LinearLayout? = null
    var noteLayout: LinearLayout? = null
    private var testLayout: LinearLayout? = null
    private var transLayout: LinearLayout? = null
    private var topTransc_id: LinearLayout? = null
    private var transcript_next_prev: LinearLayout? = null
    private var header_option: LinearLayout? = null
    private lateinit var exo_bottom_bar: FrameLayout
    private var maxvideo: ImageButton? = null
    private var closeminivideo: ImageButton? = null
    private var fullscreen: ImageView? = null
    private var backBtn: ImageView? = null
    /**
     * Guards the notes tab so the PDF is requested once. handleError clears it on network
     * failures, so the next tap on the notes tab tries again.
     */
    var pdfLoading: Boolean = false
    /**
     * 0 while the main video area is shown, 1 while the notes view shows the mini player; onResume
     * and the shrink button branch on it.
     */
    private var miniplayer: Int = 0
    /**
     * Tab now selected: 0 transcript, 1 notes, 2 tests.
     */
    private var topselect: Int = 0
    /**
     * Tab to restore on return to portrait. Landscape always opens the transcript tab, so the
     * transcript click saves the previously selected tab here first.
     */
    private var topbackup: Int = 0
    // bottom layout
    private var prev_layout: LinearLayout? = null
    private var next_layout: LinearLayout? = null

    /**
     * Playback position in seconds as a Double. Starts from the previousTime extra, is refreshed
     * when the main player goes idle, and is sent as "duration" by emitData.
     */
    private var currentPosition: Double = 0.0
    /**
     * Total length in whole seconds, set together with currentPosition when the player goes idle.
     */
    private var videoDuration: Int = 0
    private var quality: ImageButton? = null

    //Video Speed Controls
    private var videoSpeedBinding: PlayerSpeedDialogBinding? = null
    /**
     * Built once in videoSpeedDialog around videoSpeedBinding's root and only shown or dismissed
     * afterwards.
     */
    private var speedDialog: Dialog? = null

    private lateinit var center_controls: LinearLayout
    /**
     * Layout orientation currently applied. The fullscreen button toggles on it and the unlock
     * button uses it to decide which landscape-only buttons come back.
     */
    private var currentOrientation: Int = Configuration.ORIENTATION_PORTRAIT
    private var lock_video: ImageButton? = null
    private var unlock_video: ImageButton? = null
    /**
     * Flipped by both the lock and unlock buttons; since only one of the two is visible at a time,
     * each flip matches the button pressed.
     */
    private var lockUI: Boolean = false

    //videoQuality
    private var dialogBinding: QualityDialogBinding? = null



    /**
     * Order matters here: views are looked up before use, sections are parsed before anything
     * reads sections!!, both dialog bindings are inflated before the dialogs are built, and the
     * players exist before addVideo starts playback.
     */
    @SuppressLint("WrongViewCast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        progressPlaceholder = findViewById(R.id.progress_parent)
        webView = findViewById(R.id.webView)
        center_controls = findViewById(R.id.center_controls)
        quality = findViewById(R.id.video_quality)
        closeminivideo = findViewById(R.id.closeminivideo)
        maxvideo = findViewById(R.id.maxvideo)
        exo_bottom_bar = findViewById(R.id.exo_bottom_bar)
        fullscreen = findViewById(R.id.fullscreen)
        prev_layout = findViewById(R.id.prev_layout)
        lock_video = findViewById(R.id.lock_video)
        unlock_video = findViewById(R.id.unlock_video)
        next_layout = findViewById(R.id.next_layout)
        header_option = findViewById(R.id.header_option)
        transLayout = findViewById(R.id.transLayout)
        noteLayout = findViewById(R.id.noteLayout)
        testLayout = findViewById(R.id.testLayout)
        transcript_next_prev = findViewById(R.id.transcript_next_prev)
        topTransc_id = findViewById(R.id.topTransc_id)
        qualities_view = findViewById(R.id.qualities_view)
        backBtn = findViewById(R.id.backBtn)
        // Extract data from intent extras
        p720 = intent.getStringExtra("p720").toString()
        p480 = intent.getStringExtra("p480").toString()
        p360 = intent.getStringExtra("p360").toString()
        videoTitle = intent.getStringExtra("videoTitle").toString()
        videoId = intent.getStringExtra("videoId").toString()
        // Resume time in seconds; it is turned into milliseconds right before the first seek.
        currentPosition = intent.getDoubleExtra("previousTime", 0.0)
        bookmarked = intent.getStringExtra("isBookmarked").toString()
        chapter = intent.getStringExtra("chapter").toString()
        // The only extra that maps a missing value to an empty string, which the notes checks
        // below compare against.
        pdffile = intent.getStringExtra("notes") ?: ""
        mobile = intent.getStringExtra("mobile").toString()
        binding.watermark.text = mobile
        Log.d("section", intent.getStringExtra("section").toString())

        // Hides every control, including the back button, so that while locked only the unlock
        // button takes taps.
        lock_video!!.setOnClickListener {
            lockUI = !lockUI
            //lock UI
            lock_video!!.visibility = View.GONE
            progressPlaceholder!!.visibility = View.GONE
            unlock_video!!.visibility = View.VISIBLE
            backBtn!!.visibility = View.GONE
            topTransc_id?.visibility = View.GONE
            exo_bottom_bar.visibility = View.GONE
            center_controls.visibility = View.GONE
        }
        // Brings back the controls shown in both orientations; lock, back and transcript buttons
        // depend on the orientation below.
        unlock_video!!.setOnClickListener {
            lockUI = !lockUI
            //UnLock UI
            unlock_video!!.visibility = View.GONE
            progressPlaceholder!!.visibility = View.VISIBLE
            exo_bottom_bar.visibility = View.VISIBLE
            center_controls.visibility = View.VISIBLE

            // The lock and back buttons, and the transcript button when sections exist, are only
            // shown again in landscape.
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {

                lock_video!!.visibility = View.VISIBLE
                backBtn!!.visibility = View.VISIBLE
                if (sections!!.size > 0) {
                    topTransc_id?.visibility = View.VISIBLE
                }

            }
        }
        // Starts hidden because lockUI starts false.
        unlock_video!!.visibility = View.GONE

        // Parse sectionListString into Kotlin objects
        val sectionListString: String? = intent.getStringExtra("section")
        val sectionToken: TypeToken<ArrayList<Sections>> = object : TypeToken<ArrayList<Sections>>() {}
        // The "section" extra must hold a JSON array. Gson returns null for the text "null", and
        // the !! calls that follow would then throw; a null "tests" extra means no tests.
        sections = Gson().fromJson<ArrayList<Sections>>(sectionListString.toString(), sectionToken.type)
        Log.d("section:Size", "onCreate: ${sections!!.size}")

        val testListString: String? = intent.getStringExtra("tests")
        val testToken: TypeToken<ArrayList<ExamContent>> = object : TypeToken<ArrayList<ExamContent>>() {}
        // A missing "tests" extra becomes the text "null", which Gson parses to null, so the elvis
        // operator gives an empty list.
        testData = Gson().fromJson<ArrayList<ExamContent>>(testListString.toString(), testToken.type) ?: ArrayList()
        Log.d("testData:Size", "onCreate: ${testData!!.size}")

        // The test tab and its button appear only when at least one test was passed in.
        if (testData!!.size == 0) {
            testLayout!!.visibility = View.GONE
        } else {
            binding.testbuttonbutton.visibility = View.VISIBLE
            testLayout!!.visibility = View.VISIBLE
        }
        // Without sections, the transcript tab and its content are hidden for good.
        if(sections!!.size == 0) {
            transLayout!!.visibility = View.GONE
            binding.transFirst.visibility = View.GONE
        } else {
            binding.transFirst.visibility = View.VISIBLE
            transLayout!!.visibility = View.VISIBLE
        }
        // The notes tab appears only when a notes file name was given.
        if (pdffile != "") {
            if (!pdffile.equals(null)) {
                binding.notesbutton.visibility = View.VISIBLE
                noteLayout!!.visibility = View.VISIBLE
            } else {
                noteLayout!!.visibility = View.GONE
            }
        } else {
            noteLayout!!.visibility = View.GONE
        }


        // Both bindings are inflated once here; their roots can sit in only one dialog each, which
        // is why the dialogs are built once and reused.
        dialogBinding = QualityDialogBinding.inflate(layoutInflater)
        videoSpeedBinding = PlayerSpeedDialogBinding.inflate(layoutInflater)
        // Checked once at startup; it needs webView, so it must stay below the webView lookup.
        checkNetworkConnection()

        // Both mini-player views route touches to onTouch for dragging.
        binding.smallPlayerView.setOnTouchListener(this)
        binding.smallPlayer.setOnTouchListener(this)
        // At this point in onCreate the view has not been laid out, so its width and height are
        // still zero; the explicit margins set next replace this result, placing the mini player
        // 100 px from the left and top.
        moveSmallPlayerToBottomRight()
        val params = binding.smallPlayerView.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = 100
        params.topMargin = 100
        binding.smallPlayerView.layoutParams = params


        // Set initial view states
        bookmarkImage()

        // Set video title
        binding.title.text = videoTitle

        // Set click listeners
        backBtn!!.setOnClickListener {
            // The header back button only finishes through the default back handling, which also
            // stops both players in onBackPressed.
            onBackPressed()
        }
        // App-bar back; the extra stop is harmless since onBackPressed already stops the main
        // player.
        binding.back.setOnClickListener {
            onBackPressed()
            player?.stop()
        }
        // Tapping the bottom control bar closes the inline quality list.
        exo_bottom_bar.setOnClickListener {
            qualities_view!!.visibility = View.GONE
        }

        // Initialize with default quality
        chooseQuality = p720

        // Saves the previous tab before selecting the transcript, so a later return to portrait
        // can reopen it via topbackup.
        transLayout!!.setOnClickListener {
            topbackup = topselect
            topselect = 0
            binding.transcriptbottomline.visibility = View.VISIBLE
            binding.transFirst.visibility = View.VISIBLE
            binding.notesFirst.visibility = View.GONE
            binding.testsFirst.visibility = View.GONE
            binding.notebottomline.visibility = View.INVISIBLE
            binding.testbottomline.visibility = View.INVISIBLE
            binding.transcripttext.setTextColor(getColor(R.color.black))
            binding.notetext.setTextColor(getColor(R.color.blackDull))
            binding.testtext.setTextColor(getColor(R.color.blackDull))
        }
        // With no sections there is no transcript to return to, so topbackup becomes notes itself;
        // otherwise it keeps the previous tab.
        noteLayout!!.setOnClickListener {
            if(sections!!.size == 0){
                topbackup = 1
            } else {
                topbackup = topselect
            }
            topselect = 1
            binding.transcriptbottomline.visibility = View.INVISIBLE
            binding.transFirst.visibility = View.GONE
            binding.notesFirst.visibility = View.VISIBLE
            binding.testsFirst.visibility = View.GONE
            binding.notebottomline.visibility = View.VISIBLE
            binding.testbottomline.visibility = View.INVISIBLE
            binding.transcripttext.setTextColor(getColor(R.color.blackDull))
            binding.notetext.setTextColor(getColor(R.color.black))
            binding.testtext.setTextColor(getColor(R.color.blackDull))
            // Loads the notes only on the first selection, or again after handleError cleared
            // pdfLoading.
            if (!pdfLoading) {
                binding.pdfloader.visibility = View.VISIBLE
                pdfLoading = true
                noNetwork = !isNetworkAvailable()
                // lifecycleScope cancels this coroutine when the activity is destroyed.
                lifecycleScope.launch {
                    displayPDF(pdffile)
                }
            }
        }
        // Toggles between the main video and the mini player over the notes. Shrinking pauses the
        // main player, locks portrait and starts the mini player at the main player's position;
        // growing resumes the main player at the mini player's position and stops the mini one.
        binding.notesShrink.setOnClickListener {
            if (miniplayer == 0) {
                player?.pause()
                miniplayer = 1
                header_option!!.visibility = View.GONE
                binding.videoParent.visibility = View.GONE
                binding.smallPlayerView.visibility = View.VISIBLE
                binding.smallPlayer.visibility = View.VISIBLE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                // smallplayer is set by setupSmallPlayer in onCreate, so this branch runs on every
                // shrink.
                if (smallplayer != null) {
                    addVideoSmall(chooseQuality, player!!.currentPosition)
                }
            } else {
                // Unlocking the orientation lets the device rotate again once the full video is
                // back.
                miniplayer = 0
                header_option!!.visibility = View.VISIBLE
                binding.smallPlayerView.visibility = View.GONE
                binding.smallPlayer.visibility = View.GONE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                binding.videoParent.visibility = View.VISIBLE
                if (player?.isPlaying == false) {
                    player?.play()
                }
                // Seek before prepare so the main player resumes where the mini player was, e.g.
                // 125000 ms.
                player?.seekTo(smallplayer!!.currentPosition)
                player?.prepare()
                smallplayer?.stop()
            }
        }
        // Closing the mini player reloads the media in the main player through addVideo at the
        // mini player's position, so a quality chosen meanwhile takes effect.
        closeminivideo!!.setOnClickListener {
            miniplayer = 0
            header_option!!.visibility = View.VISIBLE
            binding.smallPlayerView.visibility = View.GONE
            binding.smallPlayer.visibility = View.GONE
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            binding.videoParent.visibility = View.VISIBLE
            if (player != null) {
                addVideo(chooseQuality, smallplayer!!.currentPosition)
            }
            smallplayer?.stop()
        }
        // The maximize button shares the close button's behavior.
        maxvideo!!.setOnClickListener {
            closeminivideo!!.performClick()
        }

        // Handler for the Test
        testLayout!!.setOnClickListener {
            if(sections!!.size == 0){
                topbackup = 2
            } else {
                topbackup = topselect
            }
            topselect = 2
            binding.transcriptbottomline.visibility = View.INVISIBLE
            binding.transFirst.visibility = View.GONE
            binding.notesFirst.visibility = View.GONE
            binding.testsFirst.visibility = View.VISIBLE
            binding.notebottomline.visibility = View.INVISIBLE
            binding.testbottomline.visibility = View.VISIBLE
            binding.transcripttext.setTextColor(getColor(R.color.blackDull))
            binding.notetext.setTextColor(getColor(R.color.blackDull))
            binding.testtext.setTextColor(getColor(R.color.black))
        }
        // Initialize ExoPlayer Controls
        videoTimeSpeed()
        // Each of these only builds a dialog or sets listeners. The speed and quality click
        // handlers read speedDialog and dialog, which the dialog builders create here before any
        // click can happen.
        videoSpeedDialog()
        videoQuality()
        viewFullScreenMode()
        videoQualityDialog()
        // Set up ExoPlayer
        setupPlayer()
        // Both players must exist before addVideo below and before the speed dialog sets their
        // speeds.
        setupSmallPlayer()

        Log.d("VideoPlayer", "onCreate: previousTime $currentPosition")

        // Play the video with the chosen quality
        if (player != null) {
            // previousTime is in seconds, and seekTo takes milliseconds: 61.5 becomes 61500.
            addVideo(chooseQuality, (currentPosition * 1000).toLong())
        }
        // Get the display metrics
        val displayMetrics = DisplayMetrics()
        // Portrait video height is width × 148/264; a 1080 px wide screen gives 0.5606 × 1080 =
        // 605 px.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Get the screen width and height
        val screenWidth = displayMetrics.widthPixels
        val desiredAspectRatio = 148f / 264
        binding.videoParent.layoutParams.height = (desiredAspectRatio * screenWidth).toInt()
        binding.videoParent.layoutParams = binding.videoParent.layoutParams
        // Set up player listener
        player?.addListener(this)



        // Handle bookmark functionality
        if (sections!!.size > 0) {
            // With sections, bookmarks apply to single sections through onSectionItemClick, so the
            // whole-video bookmark icons are hidden.
            binding.videoBookmarked.visibility = View.GONE
            binding.videoBookmark.visibility = View.GONE
        } else {
            // Both calls only attach listeners; the icons shown at start were chosen by
            // bookmarkImage.
            addBookmark()
            removeBookmark()
        }

        // Block screenshots and screen recording
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )
        // The activity is passed twice, once as row click listener and once as section bookmark
        // listener.
        sectionAdapter = sections?.let { SectionAdapter(it,applicationContext, this, this) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = sectionAdapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        // Touching the transcript list while the side panel is open restarts the 4 s auto-dismiss;
        // returning false lets the list still scroll.
        binding.recyclerView.setOnTouchListener { _, _ ->
            if (dialogPop != null && dialogPop!!.isShowing) {
                hideViewDelayed(4000)
            }
            false
        }
        sectionAdapter?.setColor("Portrait")
        // testData was replaced by an empty list when absent, so the !! here holds.
        testAdapter = TestAdapter(testData!!, applicationContext, this)
        binding.recyclerViewTest.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewTest.adapter = testAdapter
        binding.textSectionTitle.setTextColor(ContextCompat.getColor(this,R.color.black))
        // Both dimmed until the poll below sets them from the current section.
        prev_layout?.setAlpha(0.5f)
        next_layout?.setAlpha(0.5f)
        // Polls the main player every 100 ms until the activity is destroyed. Sections and
        // prev/next dimming update only while it is playing, so the dimming reflects the index
        // from the previous tick.
        if (sections!!.size > 0) {
            // A separate main-thread handler for the poll; it posts only when there are sections
            // to track.
            val handler = Handler()
            val runnable = object : Runnable {
                override fun run() {
                    // Check if the player is playing
                    if (player != null && player!!.isPlaying) {
                        val currentVideoTime: Long? = player?.currentPosition
                        val currentDurationSeconds = currentVideoTime?.let {
                            millisecondsToSeconds(it)
                        }

                        // Example with starts 0, 90 and 300: index 0 dims prev, index 2 dims next,
                        // index 1 shows both fully.
                        if (sections!!.size > 0 && currentSectionIndex == 0) {
                            prev_layout?.setAlpha(0.5f)
                        } else {
                            prev_layout?.setAlpha(1f)
                        }
                        if (sections!!.size > 0 && currentSectionIndex == (sections!!.size - 1)) {
                            next_layout?.setAlpha(0.5f)
                        } else {
                            next_layout?.setAlpha(1f)
                        }
                        // At 95000 ms the position is 95 s, which falls in the section starting at
                        // 90, so the index is 1. Before the first start it is -1, which is also
                        // stored.
                        val sectionIndex =
                            currentDurationSeconds?.let { sections?.let { it1 ->
                                findCurrentSectionIndex(
                                    it1, it)
                            } }

                        if (sectionIndex != null ) {
                            if(currentSectionIndex != sectionIndex ) {
                                currentSectionIndex = sectionIndex
                                sectionAdapter?.setCurrentSectionIndex(currentSectionIndex)
                                Log.d("currentSectionIndex", "run:$currentSectionIndex ")
                            }
                        }
                    }

                    // Repeat the process every 100 ms
                    if (!isDestroyed) handler.postDelayed(this, 100)
                }
            }
            // The first tick runs right away; each tick schedules the next until isDestroyed is
            // true.
            handler.post(runnable)
        }

        // Set up click listener for topTransc_id
        topTransc_id?.setOnClickListener {
            // Opens the landscape transcript side panel.
            transcriptDialog()
        }
         // Seeks to the previous section's start: with starts 0, 90 and 300 and index 2, it seeks
         // to 90000 ms. currentSectionIndex is left for the poll to update.
         prev_layout?.setOnClickListener{
            if(sections!!.size > 0) {
                if (currentSectionIndex > 0) {
                    val position: Long = sections!!.get(currentSectionIndex - 1).startTime * 1000L
                    if (player?.isPlaying == false) {
                        player?.play()
                    }
                    player?.seekTo(position)
                    player?.prepare()
                }
            }
        }
        // Seeks to the next section's start; at the last section nothing happens.
        next_layout?.setOnClickListener{
            if(sections!!.size > 0) {
                if (currentSectionIndex < (sections!!.size - 1)) {
                    val position: Long = sections!!.get(currentSectionIndex + 1).startTime * 1000L
                    if (player?.isPlaying == false) {
                        player?.play()
                    }
                    player?.seekTo(position)
                    player?.prepare()
                    Log.d("sectionTotalIndex", (sections!!.size - 1).toString())
                    Log.d("sectionCurrentIndex", currentSectionIndex.toString())
                }
            }
        }
        // Check the current orientation
        val orientation = resources.configuration.orientation

        // An activity created in portrait without sections opens the notes tab, or failing that
        // the test tab.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if(sections!!.size == 0) {
                // Without sections, open the notes or the tests tab first
                if (pdffile != "" && !pdffile.equals(null)) {
                    topselect = 1
                    noteLayout!!.performClick()
                } else if (testData!!.size > 0) {
                    topselect = 2
                    testLayout!!.performClick()
                }
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Apply the landscape layout
            currentOrientation = Configuration.ORIENTATION_LANDSCAPE
            // Landscape at creation gets the same layout as a rotation into landscape in
            // onConfigurationChanged.
            if (lockUI) {
                //lock UI
                lock_video!!.visibility = View.GONE
                unlock_video!!.visibility = View.VISIBLE
                backBtn!!.visibility = View.GONE
                topTransc_id?.visibility = View.GONE
                exo_bottom_bar.visibility = View.GONE
            } else {
                lock_video!!.visibility = View.VISIBLE
                unlock_video!!.visibility = View.GONE
                backBtn!!.visibility = View.VISIBLE
                if (sections!!.size > 0) {
                    topTransc_id?.visibility = View.VISIBLE
                }

                exo_bottom_bar.visibility = View.VISIBLE

            }
            isPortrait = false
            transcript_next_prev!!.visibility = View.VISIBLE
            binding.appbar.visibility = View.GONE
            binding.bottomView.visibility = View.GONE
            header_option!!.visibility = View.GONE
            // Landscape opens the first available tab: transcript, then notes, then tests.
            if(sections!!.size > 0) {
                transLayout!!.performClick()
            } else if (pdffile != "" && !pdffile.equals(null)) {
                noteLayout!!.performClick()
            } else if (testData!!.size > 0) {
                testLayout!!.performClick()
            }
            quality?.visibility = View.VISIBLE
            this.supportActionBar?.hide()
            val displayMetrics1 = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics1)
            val screenWidth1 = displayMetrics1.widthPixels
            val screenHeight1 = displayMetrics1.heightPixels
            sectionAdapter?.setColor("landscape")
            // In landscape the video area takes the full screen size.
            binding.videoParent.layoutParams.height = (screenHeight1)
            binding.videoParent.layoutParams.width = screenWidth1
            binding.videoParent.layoutParams = binding.videoParent.layoutParams
            binding.bottomView.setBackgroundColor(getColor(R.color.blureback))
            binding.textSectionTitle.setTextColor(ContextCompat.getColor(this,R.color.white))
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            fullscreen!!.setImageResource(R.drawable.ic_fullscreen_exit)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            // These flags let the layout extend under the status and navigation bars without
            // hiding them.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    /**
     * Sets up the WebView on the main thread, gets the page URL from loadPDF on the IO dispatcher,
     * then loads it. PdfWebViewClient gets this activity, which exposes handleError.
     */
    suspend fun displayPDF(pdfFileName: String) {
        withContext(Dispatchers.Main) {
            webView.settings.apply {
                javaScriptEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                useWideViewPort = true
                setSupportZoom(true)

            }
            webView.webViewClient = PdfWebViewClient(this@PlayerActivity)
            val encodedPdfUrl = loadPDF(pdfFileName)
            webView.loadUrl(encodedPdfUrl)
        }
    }
    /**
     * Runs buildPdfViewerUrl on the IO dispatcher and hands its result back to the caller's
     * context.
     */
    private suspend fun loadPDF(pdfFileName: String): String {
        return withContext(Dispatchers.IO) {
            buildPdfViewerUrl(pdfFileName)
        }
    }

    /**
     * True only when there is an active network whose capabilities include INTERNET; any missing
     * step returns false. It reads webView's context, so webView must already be set.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            webView.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Connect and timeout errors, or no usable network, leave the loader visible and the WebView
     * hidden, and let the notes tab load again. Any other error hides the WebView and reloads it.
     */
    fun handleError(error: WebResourceError?) {
        // A null error counts as neither code, so the result then depends only on
        // isNetworkAvailable.
        val isNetworkError =
            error?.errorCode == WebViewClient.ERROR_CONNECT || error?.errorCode == WebViewClient.ERROR_TIMEOUT

        // Clearing pdfLoading here is what lets the next notes-tab tap load the PDF again.
        if (isNetworkError || !isNetworkAvailable()) {
            // Network error or no network connection
            webView.visibility = View.GONE
            binding.pdfloader.visibility = View.VISIBLE
            noNetwork = true
            pdfLoading = false
            Log.i("PDF", "PDFError: Network error or no network connection")
        } else {
            // Handle other errors
            webView.visibility = View.GONE
            // Other errors retry the same URL right away while the WebView stays hidden.
            webView.reload()
            Log.i("PDF", "PDFError: Other error, reloading WebView")
        }
    }
    fun findCurrentSectionIndex(
        sections: List<Sections>,
        currentPositionSeconds: Long
    ): Int {
        // Assumes sections are sorted by ascending startTime in seconds. With starts 0, 90 and
        // 300, a position of 120 returns 1 and 400 returns 2. A position before the first start,
        // like an empty list, returns -1.
        for (i in sections.indices) {
            val currentSection = sections[i]
            val startTime = currentSection.startTime
            val nextSection = sections.getOrNull(i + 1)
            // The last section has no successor, so it runs to Long.MAX_VALUE and covers the rest
            // of the video.
            val nextStartTime = nextSection?.startTime?.toLong() ?: Long.MAX_VALUE

            // A position equal to a start belongs to that section. With two sections sharing a
            // start, the first one's range is empty, so the later one matches.
            if (currentPositionSeconds >= startTime && currentPositionSeconds < nextStartTime) {
                Log.d("asd", "asd:$i ")
                return i
            }
        }
        return -1
    }
    /**
     * Integer division truncates, so 1999 ms gives 1 s.
     */
    fun millisecondsToSeconds(milliseconds: Long): Long {
        return milliseconds / 1000
    }

    /**
     * Seeks to the tapped section's start (startTime 90 gives 90000 ms) and resumes playback.
     */
    override fun onItemClick(section: Sections) {
        val position: Long = section.startTime * 1000L

        Log.d("section", section.startTime.toLong().toString())

        if (player?.isPlaying == false) {
            player?.play();
        }
        player?.seekTo(position)
        player?.prepare()
        // Highlights the first section whose start equals the tapped one, so rows sharing a start
        // time all highlight the first.
        for ((index, item) in sections!!.withIndex()) {
            if(item.startTime == section.startTime) {
                sectionAdapter?.setCurrentSectionIndex(index)
                break
            }
        }
        // Closes the landscape side panel after a jump.
        if (dialogPop != null&& dialogPop!!.isShowing) {
            dialogPop?.dismiss()

        }
    }
    /**
     * Removing first keeps only one dismissal pending, so each call restarts the countdown.
     */
    fun hideViewDelayed(delayMillis: Long) {
        handler.removeCallbacks(hideViewRunnable)
        handler.postDelayed(hideViewRunnable, delayMillis)
    }
    /**
     * Dismisses the latest transcript panel, if any; its dismiss listener puts bottomView back.
     */
    fun hideView() {
        dialogPop?.dismiss()

    }

    /**
     * Builds the speed dialog once; a view can have only one parent, so videoSpeedBinding's root
     * is never given to a second dialog.
     */
    @SuppressLint("MissingInflatedId")
    private fun videoSpeedDialog() {

        speedDialog = Dialog(this, R.style.Theme_Dialog)
        speedDialog!!.setCanceledOnTouchOutside(true)
        speedDialog!!.window!!.setBackgroundDrawableResource(R.color.trans)
        speedDialog!!.setContentView(videoSpeedBinding!!.root)
        speedDialog!!.create()
    }


    @SuppressLint("MissingInflatedId")
    private fun videoTimeSpeed() {
        // The dialog gravity is reset on each open because the orientation may have changed since
        // the last one.
        findViewById<ImageView>(R.id.exo_settings).setOnClickListener {

            var params = WindowManager.LayoutParams()
            params.copyFrom(speedDialog!!.window!!.attributes)
            if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                params.gravity = Gravity.NO_GRAVITY
            } else {
                params.gravity = Gravity.BOTTOM
            }
            speedDialog!!.window!!.attributes = params
            speedDialog!!.show()
            //click
            videoSpeedBinding!!.content20.setOnClickListener {
                // Each speed option sets the same speed on both players, pitch 1, so the mini
                // player keeps the chosen speed. The tick shows only on the chosen row. These
                // listeners are set again on each open, replacing the previous ones.
                player!!.setPlaybackParameters(PlaybackParameters(2f, 1f));
                smallplayer!!.setPlaybackParameters(PlaybackParameters(2f, 1f));
                speedDialog!!.dismiss()
                videoSpeedBinding!!.tick20.visibility = View.VISIBLE
                videoSpeedBinding!!.tick175.visibility = View.GONE
                videoSpeedBinding!!.tick15.visibility = View.GONE
                videoSpeedBinding!!.tick125.visibility = View.GONE
                videoSpeedBinding!!.tick10.visibility = View.GONE
                videoSpeedBinding!!.tick05.visibility = View.GONE
            }

            videoSpeedBinding!!.content175.setOnClickListener {
                player!!.setPlaybackParameters(PlaybackParameters(1.75f, 1f));
                smallplayer!!.setPlaybackParameters(PlaybackParameters(1.75f, 1f));
                speedDialog!!.dismiss()
                videoSpeedBinding!!.tick20.visibility = View.GONE
                videoSpeedBinding!!.tick175.visibility = View.VISIBLE
                videoSpeedBinding!!.tick15.visibility = View.GONE
                videoSpeedBinding!!.tick125.visibility = View.GONE
                videoSpeedBinding!!.tick10.visibility = View.GONE
                videoSpeedBinding!!.tick05.visibility = View.GONE
            }

            videoSpeedBinding!!.content15.setOnClickListener {
                player!!.setPlaybackParameters(PlaybackParameters(1.5f, 1f));
                smallplayer!!.setPlaybackParameters(PlaybackParameters(1.5f, 1f));
                speedDialog!!.dismiss()
                videoSpeedBinding!!.tick20.visibility = View.GONE
                videoSpeedBinding!!.tick175.visibility = View.GONE
                videoSpeedBinding!!.tick15.visibility = View.VISIBLE
                videoSpeedBinding!!.tick125.visibility = View.GONE
                videoSpeedBinding!!.tick10.visibility = View.GONE
                videoSpeedBinding!!.tick05.visibility = View.GONE
            }
            videoSpeedBinding!!.content125.setOnClickListener {
                player!!.setPlaybackParameters(PlaybackParameters(1.25f, 1f));
                smallplayer!!.setPlaybackParameters(PlaybackParameters(1.25f, 1f));
                speedDialog!!.dismiss()
                videoSpeedBinding!!.tick20.visibility = View.GONE
                videoSpeedBinding!!.tick175.visibility = View.GONE
                videoSpeedBinding!!.tick15.visibility = View.GONE
                videoSpeedBinding!!.tick125.visibility = View.VISIBLE
                videoSpeedBinding!!.tick10.visibility = View.GONE
                videoSpeedBinding!!.tick05.visibility = View.GONE
            }
            videoSpeedBinding!!.content10.setOnClickListener {
                player!!.setPlaybackParameters(PlaybackParameters(1f, 1f));
                smallplayer!!.setPlaybackParameters(PlaybackParameters(1f, 1f));
                speedDialog!!.dismiss()
                videoSpeedBinding!!.tick20.visibility = View.GONE
                videoSpeedBinding!!.tick175.visibility = View.GONE
                videoSpeedBinding!!.tick15.visibility = View.GONE
                videoSpeedBinding!!.tick125.visibility = View.GONE
                videoSpeedBinding!!.tick10.visibility = View.VISIBLE
                videoSpeedBinding!!.tick05.visibility = View.GONE
            }
            videoSpeedBinding!!.content05.setOnClickListener {
                player!!.setPlaybackParameters(PlaybackParameters(0.5f, 1f));
                smallplayer!!.setPlaybackParameters(PlaybackParameters(0.5f, 1f));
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
    /**
     * Sends videoId, the current position in seconds as text ("61.5"), and the whole-second
     * length. Nothing is sent while DaoHelper.reactContext is null.
     */
    fun emitData(emitKey: String, emitValue: String?) {
        val dataMap = WritableNativeMap()
        dataMap.putString("videoId", videoId)
        dataMap.putString("duration", currentPosition.toString())
        dataMap.putString("totalTime",videoDuration.toString())

        val reactContext = DaoHelper.reactContext

        if (reactContext != null) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                ?.emit(emitKey, dataMap)
        }
    }
    /**
     * Sends the chosen test's fields nested under "testData", then finishes the activity even if
     * no event could be sent. A null emitValue throws at the first !!.
     */
    fun emitTest(emitKey: String, emitValue: ExamContent?) {
        val emittedData = WritableNativeMap()
        val dataMap = WritableNativeMap()
        dataMap.putString("title",emitValue!!.title)
        dataMap.putString("contentid",emitValue.contentid)
        dataMap.putString("timeDuration",emitValue.timeDuration)
        dataMap.putString("correctMark",emitValue.correctMark)
        dataMap.putString("incorrectMark",emitValue.incorrectMark)
        dataMap.putString("completedStatus",emitValue.completedStatus)
        dataMap.putString("chaptername",emitValue.chaptername)
        dataMap.putString("type",emitValue.type)
        dataMap.putString("fileName",emitValue.fileName)
        emittedData.putMap("testData", dataMap)

        val reactContext = DaoHelper.reactContext

        if (reactContext != null) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                ?.emit(emitKey, emittedData)
        }

        finish()

    }
    /**
     * section_id is added only for "video_section_bookmark", so sectionId must be set before such
     * a call.
     */
    fun emitBookmarkData(emitKey: String, emitValue: String?, type: String?) {
        val dataMap = WritableNativeMap()
        dataMap.putString("type", type)
        dataMap.putString("videoId", videoId)
        dataMap.putString("bookmark", emitValue)
        dataMap.putString("category",chapter)
        if(type.equals("video_section_bookmark")) {
            dataMap.putString("section_id",sectionId)
        }
        Log.d("emitBookmarkData", "emitBookmarkData:${dataMap} ")

        val reactContext = DaoHelper.reactContext
        if(reactContext != null) {
            reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                ?.emit(emitKey, dataMap)
        }
    }

    /**
     * Chooses the starting bookmark icon: none with sections, else filled or empty from the
     * isBookmarked extra.
     */
    private fun bookmarkImage() {
        if (sections!!.size > 0) {
            binding.videoBookmarked.visibility = View.GONE
            binding.videoBookmark.visibility = View.GONE
        } else {
            if (bookmarked == "yes") {
                binding.videoBookmarked.visibility = View.VISIBLE
                binding.videoBookmark.visibility = View.GONE
            } else {
                binding.videoBookmark.visibility = View.VISIBLE
                binding.videoBookmarked.visibility = View.GONE
            }
        }
    }
    /**
     * Builds the quality dialog once around dialogBinding's root. Its gravity is set here and
     * again on each open, since the orientation can change in between.
     */
    @SuppressLint("MissingInflatedId")
    private fun videoQualityDialog() {

        dialog = Dialog(this, R.style.Theme_Dialog)
        var params = WindowManager.LayoutParams()
        params.copyFrom(dialog!!.window!!.attributes)

        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.trans)
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.gravity = Gravity.NO_GRAVITY
        } else {
            params.gravity = Gravity.BOTTOM
        }
        dialog!!.window!!.attributes = params

        dialog!!.setContentView(dialogBinding!!.root)
        dialog!!.create()
    }

    /**
     * Opens the transcript list as a right-hand side panel by moving bottomView out of the screen
     * layout into a new dialog, half the screen wide and full height. The panel closes itself
     * after 4 s unless touches on the list restart the timer.
     */
    private fun transcriptDialog() {
        hideViewDelayed(4000)
        dialogPop = Dialog(this, R.style.Theme_Dialog)
        dialogPop?.setCancelable(true);
        dialogPop?.setCanceledOnTouchOutside(true);

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        var params = WindowManager.LayoutParams()
        params.copyFrom(dialogPop!!.window!!.attributes)

        // Set dialog dimensions to match parent
        params.height = WindowManager.LayoutParams.MATCH_PARENT

        // Set gravity to end
        params.gravity = Gravity.END

        dialogPop!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialogPop!!.window!!.attributes = params

        // Remembered so the dismiss listener can return bottomView to where it came from.
        val originalParentView = binding.bottomView.parent as? ViewGroup
        originalParentView?.removeView(binding.bottomView)


        // bottomView was removed from its parent just above; a view that still has a parent cannot
        // be added to the dialog.
        dialogPop!!.setContentView(binding.bottomView)
        val bottomViewParams = FrameLayout.LayoutParams(
            screenWidth/2, // Set width to half the screen width
            screenHeight // Set height to screen height
        )
        // Set gravity to right
        bottomViewParams.gravity = Gravity.END
        binding.bottomView.layoutParams = bottomViewParams
        binding.bottomView.visibility = View.VISIBLE
        binding.bottomView.setBackgroundColor(getColor(R.color.blureback))
        dialogPop!!.show()
        // On dismiss bottomView goes back to its original parent; addView without an index appends
        // it as the last child.
        dialogPop!!.setOnDismissListener {
            val currentParent = binding.bottomView.parent as? ViewGroup
            currentParent?.removeView(binding.bottomView)
            originalParentView?.addView(binding.bottomView);
        }

    }

    /**
     * Greys out qualities whose URL is an empty string. Each option sets chooseQuality, and only a
     * non-empty URL moves its tick and reloads the main player at its current position.
     */
    private fun videoQuality() {
        if (p720 == "") {
            dialogBinding!!.content720.setTextColor(ContextCompat.getColor(this, R.color.lightbackblack));
        }
        if (p480 == "") {
            dialogBinding!!.content480.setTextColor(ContextCompat.getColor(this, R.color.lightbackblack));
        }
        if (p360 == "") {
            dialogBinding!!.content360.setTextColor(ContextCompat.getColor(this, R.color.lightbackblack));

        }

        quality?.setOnClickListener {


            var params = WindowManager.LayoutParams()
            params.copyFrom(dialog!!.window!!.attributes)
            if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                params.gravity = Gravity.NO_GRAVITY
            } else {
                params.gravity = Gravity.BOTTOM
            }
            dialog!!.window!!.attributes = params
            dialog!!.show()

            dialogBinding!!.content720.setOnClickListener {
                dialog!!.dismiss()
                chooseQuality = p720
                if (p720 != "") {
                    dialogBinding!!.tick720.visibility = View.VISIBLE
                    dialogBinding!!.tick480.visibility = View.INVISIBLE
                    dialogBinding!!.tick360.visibility = View.INVISIBLE
                    // With position false, addVideo seeks to the main player's current position
                    // instead of the "Position" extra.
                    position = false
                    player?.let { it1 -> addVideo(p720, it1.currentPosition) }
                }
            }
            dialogBinding!!.content480.setOnClickListener {
                dialog!!.dismiss()
                chooseQuality = p480
                if (p480 != "") {
                    dialogBinding!!.tick720.visibility = View.INVISIBLE
                    dialogBinding!!.tick480.visibility = View.VISIBLE
                    dialogBinding!!.tick360.visibility = View.INVISIBLE
                    position = false
                    player?.let { it1 -> addVideo(p480, it1.currentPosition) }


                }
            }
            dialogBinding!!.content360.setOnClickListener {
                dialog!!.dismiss()
                chooseQuality = p360
                if (p360 != "") {
                    dialogBinding!!.tick720.visibility = View.INVISIBLE
                    dialogBinding!!.tick480.visibility = View.INVISIBLE
                    dialogBinding!!.tick360.visibility = View.VISIBLE
                    position = false
                    player?.let { it1 -> addVideo(p360, it1.currentPosition) }

                }
            }
        }
    }
    /**
     * -1 means no section matched yet; STATE_ENDED sets it to sections.size, one past the last
     * index.
     */
    private var currentSectionIndex = -1
    private var isPortrait: Boolean = true
    /**
     * The fullscreen button switches the requested orientation. Entering landscape swaps the video
     * size first: on a 1080 × 2340 portrait screen the height becomes 1080 − 88 = 992 and the
     * width 2340 + 88 = 2428. Leaving it only restores bars and the icon, and
     * onConfigurationChanged resets the sizes.
     */
    private fun viewFullScreenMode() {
        fullscreen!!.visibility = View.VISIBLE
        fullscreen!!.setOnClickListener {
            // currentOrientation is the layout state, not the device sensor, so the first tap from
            // portrait always goes to landscape.
            if(currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                currentOrientation = Configuration.ORIENTATION_LANDSCAPE
                Log.i("viewFullScreenMode", "Landscape");
                binding.recyclerView.visibility = View.VISIBLE
                val displayMetrics1 = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics1)
                val screenWidth1 = displayMetrics1.widthPixels
                val screenHeight1 = displayMetrics1.heightPixels
                sectionAdapter?.setColor("landscape")
                binding.videoParent.layoutParams.height = (screenWidth1 - 88)
                binding.videoParent.layoutParams.width = (screenHeight1 + 88)
                binding.videoParent.layoutParams = binding.videoParent.layoutParams
                binding.appbar.visibility = View.GONE
                supportActionBar?.hide()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                fullscreen!!.setImageResource(R.drawable.ic_fullscreen_exit)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            } else {
                currentOrientation = Configuration.ORIENTATION_PORTRAIT
                Log.i("viewFullScreenMode", "Portrait");
                sectionAdapter?.setColor("Portrait")
                binding.appbar.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                supportActionBar?.show()
                backBtn!!.visibility = View.GONE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                fullscreen!!.setImageResource(R.drawable.ic_fullscreen)
            }
        }
    }

    private fun hideSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    /**
     * Swaps the icon first, then sends "yes" for the whole video.
     */
    private fun addBookmark() {
        binding.videoBookmark.setOnClickListener {
            binding.videoBookmarked.visibility = View.VISIBLE
            binding.videoBookmark.visibility = View.GONE

            emitBookmarkData(
                "VideoBookmark",
                "yes",
                "video_bookmark"
            )
        }
    }

    /**
     * Swaps the icon back and sends "no" for the whole video.
     */
    private fun removeBookmark() {
        binding.videoBookmarked.setOnClickListener {
            binding.videoBookmark.visibility = View.VISIBLE
            binding.videoBookmarked.visibility = View.GONE
            emitBookmarkData(
                "VideoBookmark",
                "no",
                "video_bookmark"
            )
        }
    }

    /**
     * keepScreenOn on the player view keeps the display awake while it is attached.
     */
    private fun setupPlayer() {
        val newPlayer = ExoPlayer.Builder(this).build()
        player = newPlayer
        binding.videoView.keepScreenOn = true
        binding.videoView.player = newPlayer
        newPlayer.addListener(this)
    }

    /**
     * No listener is added, so playback state events come only from the main player.
     */
    private fun setupSmallPlayer() {
        val newPlayer = ExoPlayer.Builder(this).build()
        smallplayer = newPlayer
        binding.smallPlayer.keepScreenOn = true
        binding.smallPlayer.player = newPlayer
    }

    /**
     * play() before prepare() sets play-when-ready, so playback starts as soon as the new media is
     * ready. When position is true the "Position" extra, in whole seconds, picks the seek point
     * and a missing extra means no seek; otherwise videoTimeStamp in milliseconds is used.
     */
    private fun addVideo(quality: String, videoTimeStamp: Long) {
        val mediaItem = MediaItem.fromUri(quality)
        player?.setMediaItem(mediaItem)
        player?.play()
        if (position) {
            val defaultDuration = intent.getStringExtra("Position")

            // toInt throws on text that is not a whole number.
            val videoTimestamp = defaultDuration?.toInt()
            if (videoTimestamp != null) {
                // "75" becomes 75000 ms.
                val videoTimestampMillis = videoTimestamp * 1000
                // Seek to the specified timestamp of the current video
                Log.d("CurrentVideoDuration", videoTimestampMillis.toString())
                player?.seekTo(videoTimestampMillis.toLong())
            }
        } else {
            player?.seekTo(videoTimeStamp)
        }

        player?.prepare()
    }

    /**
     * Same steps as addVideo for the mini player, always seeking to the given position.
     */
    private fun addVideoSmall(quality: String, videoTimeStamp: Long) {
        val mediaItem = MediaItem.fromUri(quality)
        smallplayer?.setMediaItem(mediaItem)
        smallplayer?.play()
        smallplayer?.seekTo(videoTimeStamp)
        smallplayer?.prepare()
    }

    /**
     * Picks the seek source in addVideo; the quality handlers set it to false before each reload.
     */
    private var position: Boolean = false

    /**
     * Stops both players after the default back handling; the stop moves the main player to idle,
     * which reports progress.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        isReload = true;
        player?.stop()
        smallplayer?.stop()

    }

    /**
     * Releasing after super frees both players' resources; they are not used again.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        smallplayer?.release()
    }

    /**
     * Both players pause whenever the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        player?.pause()
        smallplayer?.pause()

    }

    /**
     * Playback resumes on every resume, except the main player's while the mini player shows.
     */
    override fun onResume() {
        super.onResume()
        if (miniplayer == 0) player?.play()
        smallplayer?.play()

    }

    private var isPipMode = false


    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean, newConfig: Configuration
    ) {

        isPipMode = !isInPictureInPictureMode

        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }
    private fun createPIPMode() {
        startPictureInPictureWithRatio(this);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun startPictureInPictureWithRatio(activity: Activity) {
        binding.appbar.visibility = View.GONE
        binding.bottomView.visibility = View.GONE
        activity.enterPictureInPictureMode(
            PictureInPictureParams.Builder().setAspectRatio(
                Rational(
                    binding.videoView.width, binding.videoView.height
                )
            ).build()
        )
    }

    /**
     * Shows the offline banner when isNetworkAvailable is false.
     */
    private fun checkNetworkConnection() {
        binding.networkState.visibility = if (isNetworkAvailable()) View.GONE else View.VISIBLE
    }
    /**
     * Going to the background finishes the activity and removes its task, so coming back starts it
     * over from the launching screen.
     */
    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            finishAndRemoveTask();
        }
    }


    /**
     * Landscape repeats onCreate's landscape layout, but opens the transcript tab only when
     * sections exist. Portrait restores bars, sizes and the tab saved in topbackup. The local
     * fullscreen lookup shadows the field of the same name.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val fullscreen = findViewById<ImageView>(R.id.fullscreen)
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            currentOrientation = Configuration.ORIENTATION_LANDSCAPE

            if(lockUI) {
                //lock UI
                lock_video!!.visibility = View.GONE
                unlock_video!!.visibility = View.VISIBLE
                backBtn!!.visibility = View.GONE
                topTransc_id?.visibility = View.GONE
                exo_bottom_bar.visibility = View.GONE
            } else {
                lock_video!!.visibility = View.VISIBLE
                unlock_video!!.visibility = View.GONE
                backBtn!!.visibility = View.VISIBLE
                if (sections!!.size > 0) {
                    topTransc_id?.visibility = View.VISIBLE
                }

                exo_bottom_bar.visibility = View.VISIBLE

            }
            isPortrait = false
            transcript_next_prev!!.visibility = View.VISIBLE
            binding.appbar.visibility = View.GONE
            binding.bottomView.visibility = View.GONE
            header_option!!.visibility = View.GONE
            if(sections!!.size > 0) {
                transLayout!!.performClick()
            }
            quality?.visibility = View.VISIBLE
            this.supportActionBar?.hide()
            val displayMetrics1 = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics1)
            val screenWidth1 = displayMetrics1.widthPixels
            val screenHeight1 = displayMetrics1.heightPixels
            sectionAdapter?.setColor("landscape")
            binding.videoParent.layoutParams.height = (screenHeight1)
            binding.videoParent.layoutParams.width = screenWidth1
            binding.videoParent.layoutParams = binding.videoParent.layoutParams
            binding.bottomView.setBackgroundColor(getColor(R.color.blureback))
            binding.textSectionTitle.setTextColor(ContextCompat.getColor(this,R.color.white))
            fullscreen.setImageResource(R.drawable.ic_fullscreen_exit)
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } else {
            // Closes the landscape side panel shortly after returning to portrait.
            if(dialogPop != null&& dialogPop!!.isShowing) {
                hideViewDelayed(100)
            }
            currentOrientation = Configuration.ORIENTATION_PORTRAIT
            // In portrait the lock button is always hidden; only the unlock button stays while
            // locked.
            if(lockUI) {
                unlock_video!!.visibility = View.VISIBLE
            } else {
                unlock_video!!.visibility = View.GONE
            }
            isPortrait = true
            sectionAdapter?.setColor("Portrait")
            lock_video!!.visibility = View.GONE
            fullscreen.setImageResource(R.drawable.ic_fullscreen)
            binding.appbar.visibility = View.VISIBLE
            quality?.visibility = View.VISIBLE
            transcript_next_prev!!.visibility = View.GONE
            topTransc_id?.visibility = View.GONE
            binding.bottomView.visibility = View.VISIBLE
            header_option!!.visibility = View.VISIBLE
            this.supportActionBar?.show()
            // Example: on the notes tab (topselect 1), rotating to landscape clicks the transcript
            // tab, which stores topbackup 1, so portrait reopens notes. 0 needs sections, and any
            // value other than 0 or 1 opens tests.
            if(topbackup == 0) {
                if(sections!!.size > 0) {
                    transLayout!!.performClick()
                }
            } else if(topbackup == 1) {
                noteLayout!!.performClick()
            } else {
                testLayout!!.performClick()
            }
            backBtn!!.visibility = View.GONE
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val screenWidth = displayMetrics.widthPixels
            binding.textSectionTitle.setTextColor(ContextCompat.getColor(this,R.color.black))
            binding.bottomView.setBackgroundColor(getColor(R.color.white))
            // Resets bottomView to full width, since the side panel may have set it to half the
            // screen.
            binding.bottomView.layoutParams.width = screenWidth
            binding.bottomView.layoutParams.height = displayMetrics.heightPixels
            // Same 148/264 ratio as in onCreate: 1080 px wide gives a 605 px tall video.
            val desiredAspectRatio = 148f / 264
            binding.videoParent.layoutParams.height = (desiredAspectRatio * screenWidth).toInt()
            binding.videoParent.layoutParams.width = screenWidth
            binding.videoParent.layoutParams = binding.videoParent.layoutParams
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

            }
        Log.i("onConfigurationChanged","onConfigurationChanged:${newConfig.orientation} ");
        Log.i("onConfigurationChanged","isPortrait:${isPortrait} ");
        }


    // Listener to record video position
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only the main player registers this listener, so these states are always the main
        // player's.
        super.onPlaybackStateChanged(playbackState)
        Log.d("playbackState", "onPlaybackStateChanged: ${playbackState}")
        // Idle is reached after stop(), as on back press; an unknown duration is negative and
        // fails the > 1 check, so nothing is sent.
        when (playbackState) {
            Player.STATE_IDLE -> {
                // Example: a duration of 600500 ms gives videoDuration 600, and a position of
                // 61500 ms gives currentPosition 61.5; both go out in "VideoStopped".
                val durationInMillis: Long? = player?.duration
                if(durationInMillis!! > 1) {
                    videoDuration = (player!!.duration.toInt() / 1000)
                    currentPosition = (player!!.currentPosition.toDouble() / 1000)
                    videoProgress()
                    videoStatusUpdate()
                }
            }

            Player.STATE_READY -> {
                binding.progressBar.visibility = View.INVISIBLE
            }

            Player.STATE_ENDED -> {
                next_layout?.setAlpha(0.5f)
                prev_layout?.setAlpha(1f)
                // One past the last index, so no section row matches; next is dimmed and prev
                // fully shown.
                currentSectionIndex = sections!!.size
                sectionAdapter?.setCurrentSectionIndex(currentSectionIndex)

                Log.d("onPlaybackStateChangedEnd", "End: ")
            }

            Player.STATE_BUFFERING -> {
                binding.progressBar.visibility = View.VISIBLE
            }

            Player.COMMAND_GET_TIMELINE -> {
                Log.d("COMMAND_GET_TIMELINE", "onPlaybackStateChanged: ")
            }

            else -> {

            }
        }
    }


    // Handle position discontinuity
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
        super.onPositionDiscontinuity(reason)
        player?.currentPosition
    }

    /**
     * Sends the last stored position and length under "VideoStopped".
     */
    private fun videoProgress() {
        emitData(
            "VideoStopped",
            currentPosition.toString(),
        )
    }

    private fun videoStatusUpdate() {
    }

    /**
     * Pauses first so the video waits while either dialog is shown; both dialogs resume it on any
     * way out except going to the test.
     */
    override fun onItemClick(examContent: ExamContent) {
        player?.pause()
        // A permission of exactly "no" marks a locked test, and a purchase prompt is shown
        // instead.
        if(examContent.permission== "no") {
            showAlertPremium(this, "https://www.app.example/course-neet-ss.php");
        } else
        {
            showAlert(this,examContent)
        }




        Log.d("examContent", "onItemClick:${examContent}")

    }

    /**
     * Sends the section's sectionBookmark flag as "yes" or "no" with its id.
     */
    override fun onSectionItemClick(section: Sections) {
        Log.d("section", "onSectionItemClick: ${section}")
        sectionId = section.sectionId
        emitBookmarkData(
            "VideoBookmark",
            if (section.sectionBookmark) "yes" else "no",
            "video_section_bookmark"
        )
    }
    /**
     * Confirmation before leaving for a test. The negative button is the one that leaves: it sends
     * the position, then the test, and emitTest finishes the activity.
     */
    fun showAlert(context: Context?, examContent: ExamContent) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setTitle("Take Test")
        alertDialogBuilder.setMessage("Are you sure you want to leave this video and attend the test?")

        // Both events are sent before finish, so the JavaScript side gets the position before the
        // test request.
        alertDialogBuilder.setNegativeButton("Go to Test") { dialog: DialogInterface, _: Int ->
            emitData("VideoStoppedForTest", currentPosition.toString())
            emitTest("OpenTestFromVideo", examContent)
            dialog.dismiss()
        }

        // Continuing resumes playback; cancelling with back or an outside tap resumes it too.
        alertDialogBuilder.setPositiveButton("Continue Watching ") { dialog: DialogInterface, _: Int ->

            player?.play()
            dialog.dismiss()
        }

        alertDialogBuilder.setOnCancelListener {
            player?.play()
        }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Purchase prompt for a locked test; paying opens the URL with ACTION_VIEW in another app, and
     * every path resumes playback.
     */
    fun showAlertPremium(context: Context?, url: String) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setTitle("Content is Locked !")
        alertDialogBuilder.setMessage("The content is a premium content which is only available for paid users.")

        alertDialogBuilder.setPositiveButton("Pay Now ") { dialog: DialogInterface, _: Int ->
            player?.play()
            dialog.dismiss()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(url))
            startActivity(intent)
        }
        alertDialogBuilder.setNegativeButton("cancel") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            player?.play()
        }

        alertDialogBuilder.setOnCancelListener {
            player?.play()
        }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Raw screen coordinates of the last touch event, used to get the movement since it.
     */
    private var lastX = 0f
    private var lastY = 0f

    /**
     * Touches on smallPlayerView are consumed. Touches on smallPlayer also drag it but return
     * false, so the player view still handles the tap. A null view throws at v!!.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        if (v!!.id == R.id.smallPlayerView) {
            handleTouchForSmallPlayer(event!!)
            return true
        } else if (v.id == R.id.smallPlayer) {
            handleTouchForSmallPlayer(event!!)
        }
        return false
    }
    /**
     * Raw coordinates are screen-based, so moving the view does not shift the next delta. Example:
     * down at (500, 800) and a move to (530, 790) shifts the mini player 30 px right and 10 px up.
     */
    private fun handleTouchForSmallPlayer(event: MotionEvent) {
        when (event.action) {
            // Stores the start point so the first move has a reference.
            MotionEvent.ACTION_DOWN -> {
                // Store the initial touch position
                lastX = event.rawX
                lastY = event.rawY
            }

            // The last point is updated after each move, so each delta covers only one event.
            MotionEvent.ACTION_MOVE -> {
                // Calculate the new position based on the touch movement
                val deltaX = event.rawX - lastX
                val deltaY = event.rawY - lastY

                // Move the smallPlayerView to the new position
                moveSmallPlayer(deltaX, deltaY)

                // Update the last touch position
                lastX = event.rawX
                lastY = event.rawY
            }
        }
    }
    /**
     * Margins place the view's top-left at screen size minus view size; with a zero size, before
     * layout, it lands at the far corner.
     */
    private fun moveSmallPlayerToBottomRight() {
        val layoutParams = binding.smallPlayerView.layoutParams as ConstraintLayout.LayoutParams


        // Calculate the position to place the smallPlayerView in the lower right corner
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        layoutParams.leftMargin = screenWidth - binding.smallPlayerView.width
        layoutParams.topMargin = screenHeight - binding.smallPlayerView.height

        // Apply the new layout parameters
        binding.smallPlayerView.layoutParams = layoutParams
    }

    /**
     * Adds the drag to the current margins and clamps them to the screen, then reapplies the
     * params to move the view.
     */
    private fun moveSmallPlayer(deltaX: Float, deltaY: Float) {
        // Get the layout params of the smallPlayerView
        val layoutParams = binding.smallPlayerView.layoutParams as ConstraintLayout.LayoutParams
        // Calculate the new position based on the delta values
        val newX = layoutParams.leftMargin + deltaX
        val newY = layoutParams.topMargin + deltaY

        // Ensure the view stays within the screen bounds
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        // Example: screen 1080 wide and view 400 wide, margin 650 plus a 50 px drag gives 700,
        // clamped to 680; a negative value becomes 0.
        val boundedX = max(0f, min(newX, screenWidth - binding.smallPlayerView.width.toFloat()))
        val boundedY = max(0f, min(newY, screenHeight.toFloat() - binding.smallPlayerView.height))

        // Update the layout params with the new position
        layoutParams.leftMargin = boundedX.toInt()
        layoutParams.topMargin = boundedY.toInt()

        // Apply the new layout parameters
        binding.smallPlayerView.layoutParams = layoutParams
    }
}
