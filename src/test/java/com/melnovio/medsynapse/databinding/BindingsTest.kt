/*
 * Inflates each generated view binding of the app under a themed Robolectric context, so a layout
 * that no longer matches its binding fails here rather than on a device. The two controller
 * bindings take a parent FrameLayout because their generated inflate asks for one; the others
 * inflate without a parent.
 */
package com.melnovio.medsynapse.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.melnovio.medsynapse.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /** Each bind throws when a view it binds is missing or of another type. */
    @Test
    fun everyBindingInflatesItsLayoutAndFindsItsViews() {
        // Wrapping the application in AppTheme lets the theme attributes that the layouts use
        // resolve during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        ActivityAndoridHomeBinding.inflate(inflater)
        ActivityMeetingLauncherBinding.inflate(inflater)
        ActivityOfflineBinding.inflate(inflater)
        ActivityPlayerBinding.inflate(inflater)
        CustomMiniPlayerControllerBinding.inflate(inflater, FrameLayout(context))
        CustomPlayerControlBinding.inflate(inflater, FrameLayout(context))
        FragmentFirstBinding.inflate(inflater)
        FragmentSecondBinding.inflate(inflater)
        ItemSectionBinding.inflate(inflater)
        PipControlsBinding.inflate(inflater)
        PlayerNewScreenBinding.inflate(inflater)
        PlayerSpeedDialogBinding.inflate(inflater)
        QualityDialogBinding.inflate(inflater)
    }
}
