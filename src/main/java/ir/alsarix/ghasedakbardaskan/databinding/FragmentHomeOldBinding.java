/*
 * Binds the views of the fragment_home_old layout, whose root is a NestedScrollView, to typed
 * fields so callers reach them without repeated lookups. Callers either inflate the layout through
 * an inflate overload or pass an already inflated root to bind, and both paths end in bind. bind
 * looks up each required child by ID in a fixed order and only then builds an instance through the
 * private constructor. The object holds final references fixed at construction and shares no state
 * between instances.
 */
package ir.alsarix.ghasedakbardaskan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ir.alsarix.ghasedakbardaskan.R;

public final class FragmentHomeOldBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public view fields are final and never null on an instance, because bind is the only caller of
   * the private constructor and returns only after every lookup succeeds.
   */
  @NonNull
  public final CardView cardCar;

  @NonNull
  public final CardView cardNeed;

  @NonNull
  public final CardView cardNews;

  @NonNull
  public final CardView cardOfficial;

  @NonNull
  public final CardView cardServices;

  @NonNull
  public final CardView cardShop;

  @NonNull
  public final FrameLayout frameShop;

  @NonNull
  public final ImageView iconNeed;

  @NonNull
  public final ImageView iconOfficial;

  @NonNull
  public final ImageView iconServices;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgRibbon;

  @NonNull
  public final TextView textHome;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtCar;

  @NonNull
  public final TextView txtNeed;

  @NonNull
  public final TextView txtNews;

  @NonNull
  public final TextView txtOfficial;

  @NonNull
  public final TextView txtServices;

  @NonNull
  public final TextView txtShop;

  /**
   * Private so instances come only from bind; it stores references as given and does no checks of
   * its own.
   */
  private FragmentHomeOldBinding(@NonNull NestedScrollView rootView, @NonNull CardView cardCar,
      @NonNull CardView cardNeed, @NonNull CardView cardNews, @NonNull CardView cardOfficial,
      @NonNull CardView cardServices, @NonNull CardView cardShop, @NonNull FrameLayout frameShop,
      @NonNull ImageView iconNeed, @NonNull ImageView iconOfficial,
      @NonNull ImageView iconServices, @NonNull ImageView imageView, @NonNull ImageView imgRibbon,
      @NonNull TextView textHome, @NonNull TextView textView, @NonNull TextView txtCar,
      @NonNull TextView txtNeed, @NonNull TextView txtNews, @NonNull TextView txtOfficial,
      @NonNull TextView txtServices, @NonNull TextView txtShop) {
    this.rootView = rootView;
    this.cardCar = cardCar;
    this.cardNeed = cardNeed;
    this.cardNews = cardNews;
    this.cardOfficial = cardOfficial;
    this.cardServices = cardServices;
    this.cardShop = cardShop;
    this.frameShop = frameShop;
    this.iconNeed = iconNeed;
    this.iconOfficial = iconOfficial;
    this.iconServices = iconServices;
    this.imageView = imageView;
    this.imgRibbon = imgRibbon;
    this.textHome = textHome;
    this.textView = textView;
    this.txtCar = txtCar;
    this.txtNeed = txtNeed;
    this.txtNews = txtNews;
    this.txtOfficial = txtOfficial;
    this.txtServices = txtServices;
    this.txtShop = txtShop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentHomeOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent, which is
    // the view bind must receive; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home_old, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeOldBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so that, after a break, the throw below can name the
    // view that was not found.
    int id;
    // Labelled block: a failed lookup breaks out to the throw, while success returns from inside,
    // so the throw runs only when a view is missing.
    missingId: {
      // findViewById searches rootView and its descendants, and only the first missing ID is
      // reported; for example, if card_car is found but card_need is not, id stays R.id.card_need
      // and later IDs are never checked.
      id = R.id.card_car;
      CardView cardCar = rootView.findViewById(id);
      if (cardCar == null) {
        break missingId;
      }

      id = R.id.card_need;
      CardView cardNeed = rootView.findViewById(id);
      if (cardNeed == null) {
        break missingId;
      }

      id = R.id.card_news;
      CardView cardNews = rootView.findViewById(id);
      if (cardNews == null) {
        break missingId;
      }

      id = R.id.card_official;
      CardView cardOfficial = rootView.findViewById(id);
      if (cardOfficial == null) {
        break missingId;
      }

      id = R.id.card_services;
      CardView cardServices = rootView.findViewById(id);
      if (cardServices == null) {
        break missingId;
      }

      id = R.id.card_shop;
      CardView cardShop = rootView.findViewById(id);
      if (cardShop == null) {
        break missingId;
      }

      id = R.id.frame_shop;
      FrameLayout frameShop = rootView.findViewById(id);
      if (frameShop == null) {
        break missingId;
      }

      id = R.id.icon_need;
      ImageView iconNeed = rootView.findViewById(id);
      if (iconNeed == null) {
        break missingId;
      }

      id = R.id.icon_official;
      ImageView iconOfficial = rootView.findViewById(id);
      if (iconOfficial == null) {
        break missingId;
      }

      id = R.id.icon_services;
      ImageView iconServices = rootView.findViewById(id);
      if (iconServices == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_ribbon;
      ImageView imgRibbon = rootView.findViewById(id);
      if (imgRibbon == null) {
        break missingId;
      }

      id = R.id.text_home;
      TextView textHome = rootView.findViewById(id);
      if (textHome == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txt_car;
      TextView txtCar = rootView.findViewById(id);
      if (txtCar == null) {
        break missingId;
      }

      id = R.id.txt_need;
      TextView txtNeed = rootView.findViewById(id);
      if (txtNeed == null) {
        break missingId;
      }

      id = R.id.txt_news;
      TextView txtNews = rootView.findViewById(id);
      if (txtNews == null) {
        break missingId;
      }

      id = R.id.txt_official;
      TextView txtOfficial = rootView.findViewById(id);
      if (txtOfficial == null) {
        break missingId;
      }

      id = R.id.txt_services;
      TextView txtServices = rootView.findViewById(id);
      if (txtServices == null) {
        break missingId;
      }

      id = R.id.txt_shop;
      TextView txtShop = rootView.findViewById(id);
      if (txtShop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, even when every
      // child was found.
      return new FragmentHomeOldBinding((NestedScrollView) rootView, cardCar, cardNeed, cardNews,
          cardOfficial, cardServices, cardShop, frameShop, iconNeed, iconOfficial, iconServices,
          imageView, imgRibbon, textHome, textView, txtCar, txtNeed, txtNews, txtOfficial,
          txtServices, txtShop);
    }
    // getResourceName gives the "package:type/entry" form, so the message reads like "Missing
    // required view with ID: <package>:id/card_need".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
