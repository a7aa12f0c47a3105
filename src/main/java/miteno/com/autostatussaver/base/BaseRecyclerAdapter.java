/*
 * Generic base for list adapters. Subclasses create and bind the holders, while this class owns
 * the item list and the click listener their views call. Every change refreshes the whole list
 * with notifyDataSetChanged rather than per-item notifications.
 */
package miteno.com.autostatussaver.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A recycler adapter over a list of items, with a click listener for its item views.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    protected final List<T> items;
    protected OnItemClickListener onItemClickListener;

    /**
     * A null list starts the adapter empty.
     */
    public BaseRecyclerAdapter(List<T> items) {
        // A non-null list is kept as given, not copied, so later edits by the caller reach the
        // adapter without a notify.
        this.items = items != null ? items : new ArrayList<T>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(T... newItems) {
        items.addAll(Arrays.asList(newItems));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
