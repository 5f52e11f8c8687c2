/*
 * Gson model for one note: subject, content, expert, date, the author's id, avatar and full name,
 * and like and view counts. Every field has a default, so the class also has a constructor with no
 * arguments.
 */
package ir.alsarix.ghasedakbardaskan.models

import com.google.gson.annotations.SerializedName

class DataNotes(
    @field:SerializedName("noteId") var noteId: Int = 0,
    @field:SerializedName("subject") var subject: String? = null,
    @field:SerializedName("content") var content: String? = null,
    @field:SerializedName("expert") var expert: String? = null,
    @field:SerializedName("date") var date: String? = null,
    @field:SerializedName("userId") var userId: Int = 0,
    @field:SerializedName("avatarUser") var avatarUser: String? = null,
    @field:SerializedName("fullName") var fullName: String? = null,
    @field:SerializedName("countLike") var countLike: Int = 0,
    @field:SerializedName("countView") var countView: Int = 0,
)
