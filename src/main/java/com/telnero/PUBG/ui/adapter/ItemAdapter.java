/*
 * Feeds Settings rows to a RecyclerView through BaseItemAdapter. A header row shows only its
 * title. Any other row shows its title, the value at its selected index as the subtitle and, when
 * the layout has one, a switch that reflects that index. Clicks on non-header rows go to the
 * Callback given to the constructor.
 */
package com.telnero.PUBG.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.telnero.PUBG.R;
import com.telnero.PUBG.config.Settings;
import com.telnero.PUBG.recycler.adapter.BaseItemAdapter;
import com.telnero.PUBG.recycler.adapter.holder.ItemViewHolder;
import com.telnero.PUBG.recycler.listener.Callback;

import java.util.Collections;

/**
 * Each row's getLayout is a layout resource id, inflated directly as its view type. Rows using the
 * header layout get a plain ItemViewHolder.
 */
public class ItemAdapter extends BaseItemAdapter<Settings> {
    private Callback<ViewHolder> listener;

    public ItemAdapter(Callback<ViewHolder> listener) {
        // Starts with an empty list; the rows arrive later through setItems.
        super(Collections.emptyList());
        // Stable ids come from getTitle, so two rows with the same title resource share an id.
        setHasStableIds(true);
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return getItems().get(position).getTitle();
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getLayout();
    }

    @Override
    protected ItemViewHolder newViewHolder(LayoutInflater inflater, ViewGroup parent, int
            viewType) {
        View view = inflater.inflate(viewType, parent, false);
        if (isHeaderType(viewType)) {
            return new ItemViewHolder(view);
        } else {
            return new ViewHolder(view, listener);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Settings item = getItems().get(position);
        // A header holder's root view is itself the TextView, so the title is set directly on
        // itemView.
        if (isHeaderType(holder.getItemViewType())) {
            ((TextView) holder.itemView).setText(item.getTitle());
        } else {
            ViewHolder vh = (ViewHolder) holder;
            vh.title.setText(item.getTitle());
            // selected indexes into the values array: a row with selected 2 shows values[2], so
            // selected must stay within the array's bounds.
            vh.subtitle.setText(item.getValues()[item.getSelected()]);
            if (vh.action != null) {
                // Any selected value above 0 counts as on for the switch.
                vh.action.setChecked(item.getSelected() > 0);
            }
        }
    }

    private boolean isHeaderType(int viewType) {
        return viewType == R.layout.preference_header;
    }

    public static class ViewHolder extends ItemViewHolder {
        @BindView(R.id.action)
        CompoundButton action;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subtitle)
        TextView subtitle;

        ViewHolder(View itemView, Callback<ViewHolder> listener) {
            super(itemView);
            // A click hands the whole holder to the listener, which reads the current adapter
            // position itself.
            itemView.setOnClickListener(v -> onItemClicked(listener, v));
        }

        private void onItemClicked(Callback<ViewHolder> listener, View view) {
            listener.onItemClick(this);
        }

        public boolean isChecked() {
            // A row without a switch reports unchecked.
            return action != null && action.isChecked();
        }
    }
}
