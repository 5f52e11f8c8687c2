/*
 * Has the same fields as Store, but holds its user as a full User instead of an id.
 */
package ir.alsarix.ghasedakbardaskan.entities

data class StoreWithUserInfo(val id: Long, val name_store: String, val created_at: String, val updated_at: String, val user: User)
