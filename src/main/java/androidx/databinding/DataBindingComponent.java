package androidx.databinding;

/**
 * The data binding component of this app. In an Android build the data binding compiler generates this
 * interface, with a getter for each class that holds instance binding adapters; every binding adapter of
 * this app is static, so it has no members.
 */
public interface DataBindingComponent {
}
