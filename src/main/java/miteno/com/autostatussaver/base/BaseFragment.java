/*
 * Base of fragments whose whole view is one layout resource, so subclasses only name it.
 */
package miteno.com.autostatussaver.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates the layout that getLayoutId() names; context is the activity the fragment is attached to.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before onCreateView runs, since attachment comes before view creation; it is null
        // until then.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }
}
