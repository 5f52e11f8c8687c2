/*
 * Holds one product, with counts and old price as strings, new price as a Double, and its store
 * with full user details.
 */
package ir.alsarix.ghasedakbardaskan.entities

data class Product(
    val id: Int,
    val title: String,
    val like: String,
    val view: String,
    val comment: String,
    val new_price : Double,
    val old_price: String,
    val photo_url: String,
    val description: String,
    val time_ago: String,
    val date: String,
    val created_at: String,
    val updated_at: String,
    val store: StoreWithUserInfo
)
