/*
 * Holds a user's Int id, username, first and last names, and email.
 */
package ir.alsarix.ghasedakbardaskan.entities

data class User(val id: Int, val username: String, val first_name: String, val last_name: String, val email: String)
