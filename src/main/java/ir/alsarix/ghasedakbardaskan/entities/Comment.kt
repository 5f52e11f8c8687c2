/*
 * Comment record that keeps like and dislike as strings and has an optional user.
 */
package ir.alsarix.ghasedakbardaskan.entities

data class Comment(
    val id: Int,
    val text: String,
    val like: String,
    val dislike: String,
    val time_ago: String,
    val created_at: String,
    val updated_at: String,
    val user: User?
)
