/*
 * Gson type token for an ArrayList of Sections, used for generic deserialization.
 */
package com.melnovio.medsynapse.player

import com.google.gson.reflect.TypeToken
import com.melnovio.medsynapse.utils.Sections

class SectionsListType : TypeToken<ArrayList<Sections>>()
