package androidx.databinding;

/**
 * The app's data binding component: ViewDataBinding refers to it by this name. The app declares no
 * binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
