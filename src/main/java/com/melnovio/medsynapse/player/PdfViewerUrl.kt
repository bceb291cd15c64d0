/*
 * Wraps a PDF address in a Google Docs viewer URL, URL-encoding it as a UTF-8 query value.
 */
package com.melnovio.medsynapse.player

import java.net.URLEncoder

fun buildPdfViewerUrl(pdfFileName: String): String {
    return "https://docs.google.com/viewer?embedded=true&url=${
        URLEncoder.encode(
            pdfFileName,
            "UTF-8"
        )
    }"
}
