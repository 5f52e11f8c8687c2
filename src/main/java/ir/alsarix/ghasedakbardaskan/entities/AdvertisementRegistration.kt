/*
 * Holds one advertisement entry as returned by getAdvertisementRegistration.
 */
package ir.alsarix.ghasedakbardaskan.entities

data class AdvertisementRegistration(
    val id: Int,
    val title: String,
    val photo_url: String,
    val description: String
)
