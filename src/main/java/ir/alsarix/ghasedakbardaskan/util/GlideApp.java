package ir.alsarix.ghasedakbardaskan.util;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of the app's Glide API: the request managers it hands back are {@link GlideRequests},
 * which Glide builds through com.bumptech.glide.GeneratedRequestManagerFactory.
 */
public final class GlideApp {
  private GlideApp() {
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }
}
