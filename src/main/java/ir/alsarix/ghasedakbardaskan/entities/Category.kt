/*
 * Category record returned by getCategory, with its parent_id and icon URL.
 */
package ir.alsarix.ghasedakbardaskan.entities

data class Category(
    val id: Int,
    val title: String,
    val parent_id: Int,
    val icon_url: String,
    val created_at: String,
    val updated_at: String
)
