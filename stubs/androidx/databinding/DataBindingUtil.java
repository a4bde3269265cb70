// Stand-in for the data-binding runtime (not served): sets an activity's layout and binds its root
// through the app's merged mapper.
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public final class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Binds only the first child with a null component; the library passes its default
        // component and binds several children together.
        return (T) MAPPER.getDataBinder(null, content.getChildAt(0), layoutId);
    }
}
