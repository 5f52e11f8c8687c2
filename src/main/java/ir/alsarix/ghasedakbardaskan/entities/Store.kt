/*
 * Holds a store whose user is referenced only by a Long id.
 */
package ir.alsarix.ghasedakbardaskan.entities

data class Store(val id: Long, val name_store: String, val created_at: String, val updated_at: String, val user: Long)
