package com.melnovio.medsynapse.utils

/**
 * Gson model of one entry of the "section" JSON. startTime is in whole seconds, and
 * sectionBookmark is flipped by SectionAdapter when the row's bookmark is tapped.
 */
data class Sections(
    val sectionId: String,
    val title: String,
    val startTime: Long,
    var sectionBookmark: Boolean
)
