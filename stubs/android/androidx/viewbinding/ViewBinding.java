// Stand-in for androidx.viewbinding:viewbinding (Android Gradle Plugin's runtime, not served by the registries):
// the one interface that every ViewBinding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
