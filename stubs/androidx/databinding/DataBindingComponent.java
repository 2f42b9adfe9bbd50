// Stand-in for androidx.databinding:databinding-runtime (not served by Maven Central): only the members this app calls.
package androidx.databinding;

/** Holder of binding-adapter instances; the app declares no instance adapters, so it is empty. */
public interface DataBindingComponent {
}
