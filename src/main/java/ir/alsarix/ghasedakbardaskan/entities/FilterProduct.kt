/*
 * Minimal pair of an id and a title, with no other fields.
 */
package ir.alsarix.ghasedakbardaskan.entities

data class FilterProduct(val id: Int, val title: String)
