/*
 * Abstract RecyclerView adapter that keeps rows in a mutable list. Subclasses create and bind
 * typed holders. Each mutator changes the list and then notifies the view: addItem reports a
 * single insertion, while the other mutators trigger a full refresh.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, V extends BaseAdapter.ViewHolder>
        extends RecyclerView.Adapter<V> {

    public Context context;

    public List<T> items = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public abstract void onBindViewHolder(V holder, int position);

    public void addItem(T item) {
        // A null item is silently ignored.
        if (items == null || item == null) {
            return;
        }
        items.add(item);
        // The new last index is notified as inserted. Adding to 3 items inserts position 3.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * An index outside 0 to size-1 throws IndexOutOfBoundsException.
     */
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        // A null list still clears the rows. Setting null therefore behaves like clear.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        } else {
            this.items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends in place. A null list leaves the rows and the view unchanged.
     */
    public void addItems(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Binds the annotated fields during construction, so subclass holders can use their views
     * right after super returns.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
