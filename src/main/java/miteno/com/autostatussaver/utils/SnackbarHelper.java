package miteno.com.autostatussaver.utils;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;

/**
 * The context must be an Activity, because findRootView casts it.
 */
public class SnackbarHelper {

  protected Context context;

  public SnackbarHelper(Context context) {
    this.context = context;
  }

  /**
   * The snackbar is already shown when returned, and callers may still act on it.
   */
  public Snackbar showMessage(String text) {

    Snackbar snackbar = Snackbar.make(findRootView(),
            text,
            Snackbar.LENGTH_SHORT);

    snackbar.show();

    return snackbar;
  }

  /*
   * @return a view to pass to Snackbar.make().
   */
  private View findRootView() {

    Activity activity = (Activity) context;

    // First try getting a reference to the content view.
    ViewGroup contentView = (ViewGroup) activity.
            findViewById(android.R.id.content);

    // Use the first child of the content view if there is one.
    if (contentView != null) {
      // The first child is the layout root placed by setContentView.
      View child = contentView.getChildAt(0);
      if (child != null) {
        return child;
      }
    }

    // Otherwise fall back to the root of the decor view.
    return activity.getWindow().getDecorView().getRootView();
  }
}
