package com.melnovio.medsynapse.player

import android.view.View
import kotlinx.coroutines.delay

/**
 * Cancelling the coroutine during the 5 s delay skips both steps. noteLayout must be non-null by
 * then.
 */
suspend fun showPdfAfterDelay(activity: PlayerActivity) {
    delay(5000) // Wait for 5 seconds
    // Set the visibility to VISIBLE after the delay
    activity.noteLayout!!.visibility = View.VISIBLE
    // Call the function to display the PDF
    activity.displayPDF(activity.pdffile)
}
