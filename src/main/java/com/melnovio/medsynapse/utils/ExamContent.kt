/*
 * Immutable exam content item; every field, including counts, durations and marks, is held as a
 * string.
 */
package com.melnovio.medsynapse.utils

data class ExamContent(
    val contentid:String,
    val title: String,
    val timeDuration: String,
    val noofitems: String,
    val type: String,
    val chaptername: String,
    val correctMark: String,
    val incorrectMark: String,
    val permission: String,
    val completedStatus: String,
    val fileName: String
)
