/*
 * Mutable record of one video: an integer id, then nullable strings for user, course, video,
 * download status and instructor.
 */
package com.melnovio.medsynapse.player

class VideoData {
    var id = 0
    var userid: String? = null
    var videocoursename: String? = null
    var videocourseid: String? = null
    var videoid: String? = null
    var videoName: String? = null
    var downloadstatus: String? = null
    var videourl: String? = null
    var videocoursecategory: String? = null
    var instructorname: String? = null
}
