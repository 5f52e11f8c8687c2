/*
 * Pairs a status string with the Long id of a user.
 */
package ir.alsarix.ghasedakbardaskan.entities

data class Status(val status: String, val user_id: Long)
