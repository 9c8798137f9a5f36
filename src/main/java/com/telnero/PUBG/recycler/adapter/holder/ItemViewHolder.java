/*
 * Holds one list item view and binds the annotated fields of the actual holder subclass with
 * Butter Knife when constructed.
 */
package com.telnero.PUBG.recycler.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
