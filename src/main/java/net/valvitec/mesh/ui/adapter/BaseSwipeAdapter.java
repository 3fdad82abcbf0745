/*
 * Swipe-capable counterpart of BaseAdapter. It keeps rows in an ArrayList and routes the untyped
 * bind call to a typed abstract overload. Unlike BaseAdapter, setItems ignores a null list instead
 * of clearing the rows.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSwipeAdapter<T, V extends BaseSwipeAdapter.ViewHolder>
        extends RecyclerSwipeAdapter {

    public Context context;

    public ArrayList<T> items = new ArrayList<>();

    public BaseSwipeAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<T> items) {
        // Passing null keeps the current rows and sends no notification.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public abstract V onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast to V selects the abstract typed overload. It holds because every holder comes
        // from onCreateViewHolder.
        onBindViewHolder((V) holder, position);
    }

    public abstract void onBindViewHolder(V holder, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Runs ButterKnife binding in the constructor, so subclass fields are set before the subclass
     * constructor body runs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
