/*
 * Pairs an image URL with a description, the only reassignable field.
 */
package ir.alsarix.ghasedakbardaskan.entities

data class SliderItem(var description: String, val imageUrl: String)
