/*
 * Declares no members; only its implicit no-argument constructor exists.
 */
package ir.alsarix.ghasedakbardaskan.util;

public class Converters {
}
