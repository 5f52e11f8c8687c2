/*
 * Error payload: an optional message plus lists of error texts grouped by string keys.
 */
package ir.alsarix.ghasedakbardaskan.models

class ApiError {
    var errors: Map<String, List<String>>? = null
    var message: String? = null
}
