/*
 * Stand-in for sticky-headers-recyclerview's StickyRecyclerHeadersAdapter (the served 0.4.3 is
 * built on the support library's RecyclerView), in the package the app imports it from: an
 * adapter whose items are grouped under headers.
 */
package net.valvitec.mesh.widget.expand;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library's interface, which takes the header view holder type as a type parameter,
 * this stub uses RecyclerView.ViewHolder throughout.
 */
public interface StickyRecyclerHeadersAdapter {
    /** Items with the same id share one header. */
    long getHeaderId(int position);

    RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    int getItemCount();
}
