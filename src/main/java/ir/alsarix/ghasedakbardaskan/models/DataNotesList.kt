/*
 * Wraps the JSON array data_notes_list as a nullable list of DataNotes entries.
 */
package ir.alsarix.ghasedakbardaskan.models

import com.google.gson.annotations.SerializedName

class DataNotesList {
    @SerializedName("data_notes_list")
    var dataNotesList: ArrayList<DataNotes>? = null
}
