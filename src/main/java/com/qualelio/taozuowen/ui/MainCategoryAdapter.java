/*
 * Feeds the main category grid from FilterFactory's parallel icon and label arrays, with one row
 * per icon. getView inflates a panel only when no recycled view is given. It keeps the panel's
 * child views in a CategoryViewHolder stored as the view's tag. It then binds the icon, the label
 * and a hot badge, asking MainActivity whether each position is hot.
 */
package com.qualelio.taozuowen.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.genre.FilterFactory;

public final class MainCategoryAdapter extends BaseAdapter {

    private Context mContext;
    final MainActivity activity;
    
    public MainCategoryAdapter (MainActivity activity, Context context) {
        this.activity = activity;
        mContext = context;
    }

    @Override
    public final int getCount() {
        // The row count follows iconIds, so labelIds needs an entry at each of these positions.
        return FilterFactory.iconIds.length;
    }

    @Override
    public final Object getItem(final int position) {
        // Items are their own positions; the adapter holds no other data.
        return position;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        CategoryViewHolder holder;
        if (convertView == null) {
            holder = new CategoryViewHolder(activity);
            convertView = LayoutInflater.from(mContext).inflate(R.layout.main_category_panel, null);
            holder.categoryIcon = (ImageView) convertView.findViewById(R.id.category);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.hotLogo = (ImageView) convertView.findViewById(R.id.hotlogo);
            // The tag lets a recycled view hand back the same holder in the else branch below.
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }
        if (position != FilterFactory.iconIds.length) {
            holder.categoryIcon.setBackgroundResource(FilterFactory.iconIds[position]);
            holder.titleView.setText(FilterFactory.labelIds[position]);
            // The badge is shown only when the activity has hot tag indices and this position is
            // one of them; a recycled row's badge is hidden otherwise.
            if (activity.hotTagIndices != null && MainActivity.isHotIndex(activity, position)) {
                holder.hotLogo.setVisibility(View.VISIBLE);
            } else {
                holder.hotLogo.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
