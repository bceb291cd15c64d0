/*
 * Drives a PlayerActivity's PDF WebView: links load in place, a finished page is shown or kept
 * behind the pdfloader depending on network and rendered height, and main-frame load failures go
 * to the activity's handleError.
 */
package com.melnovio.medsynapse.player

import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class PdfWebViewClient(private val activity: PlayerActivity) : WebViewClient() {
    /**
     * Returning false lets the WebView load every link itself instead of passing it to another
     * app.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        val isNetworkAvailable = activity.isNetworkAvailable()
        if (isNetworkAvailable) {
            // The about:blank page loaded after an error is skipped, so it is not handled as a
            // finished PDF.
            if (view != null && url != null && !url.startsWith("about:blank")) {
                // A zero content height means nothing has rendered, so the loader stays visible
                // instead of an empty page.
                if (view.contentHeight == 0) {
                    activity.webView.visibility = View.GONE
                    activity.binding.pdfloader.visibility = View.VISIBLE
                } else {
                    activity.webView.visibility = View.VISIBLE
                    activity.binding.pdfloader.visibility = View.GONE
                    Log.i("PDF", "onPageFinished: ")
                    activity.webView.loadUrl(
                        "javascript:(function() {" +
                                "document.querySelector('[class=\"ndfHFb-c4YZDc-Wrql6b\"]').remove();" +
                                "})()"
                    )
                }
            }
        } else {
            // Without network, the page is hidden, the loader is shown, a reload starts and
            // pdfLoading is reset.
            activity.webView.visibility = View.GONE
            activity.binding.pdfloader.visibility = View.VISIBLE
            activity.webView.reload()
            activity.pdfLoading = false
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        Log.d("onReceivedError", "onReceivedError: ")
        // This older callback carries no WebResourceError, so null is passed.
        activity.handleError(null)

    }


    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // A failed image or script of the viewer page leaves the page as it is.
        if (request?.isForMainFrame == false) return
        Log.d("onReceivedError", "onReceivedHttpError: ")
        activity.handleError(null)

    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == false) return
        Log.d("onReceivedError", "onReceivedErrorssd: ")
        activity.handleError(error)
        // Blanking the view replaces the failed page; the about:blank check in onPageFinished
        // keeps this from being handled as content.
        view!!.loadUrl("about:blank")
        activity.pdfLoading = false

    }


}
