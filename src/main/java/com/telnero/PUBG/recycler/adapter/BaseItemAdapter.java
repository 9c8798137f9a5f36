package com.telnero.PUBG.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telnero.PUBG.recycler.adapter.holder.ItemViewHolder;

import java.util.List;

/**
 * Base list adapter; subclasses supply only the view holder through newViewHolder.
 */
public abstract class BaseItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    private List<T> items;

    // Creates the view holder for a new item view
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return newViewHolder(inflater, parent, viewType);
    }


    /**
     * Keeps the list as given, so outside changes affect the count; getItemCount() throws on a
     * null list.
     */
    public BaseItemAdapter(List<T> items) {
        this.items = items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        // Notifies that the data set changed
        notifyDataSetChanged();
    }

    // Item count
    @Override
    public int getItemCount() {
        return items.size();
    }

    protected abstract ItemViewHolder newViewHolder(LayoutInflater li, ViewGroup parent,  int viewType);

    public List<T> getItems() {
        return items;
    }

    /**
     * Empties the shared list in place and does not notify observers; setItems does.
     */
    public void clearItems() {
        this.items.clear();
    }

}
