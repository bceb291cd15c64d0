/*
 * Gson type token for an ArrayList of ExamContent, used for generic deserialization.
 */
package com.melnovio.medsynapse.player

import com.google.gson.reflect.TypeToken
import com.melnovio.medsynapse.utils.ExamContent

class ExamContentListType : TypeToken<ArrayList<ExamContent>>()
