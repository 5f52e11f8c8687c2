package ir.alsarix.ghasedakbardaskan.util;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's {@link RequestOptions}; {@link GlideRequests} keeps its default options in this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
