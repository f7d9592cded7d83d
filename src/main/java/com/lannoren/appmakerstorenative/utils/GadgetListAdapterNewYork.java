package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.squareup.picasso.Picasso;

/**
 * Grid or list adapter that shows each gadget with a remote icon, a bundled fallback icon and a
 * theme-coloured title.
 */
public class GadgetListAdapterNewYork extends GadgetListAdapterLondon {
    public static final int COUNT_FOR_WRAP_CONTENT = 3;
    public static final String DRAWABLE = "drawable";
    private int indexIcon;
    private boolean light;
    private final int count;

    public GadgetListAdapterNewYork(Context context, Cursor c, int color) {
        super(context, c, color);
        indexIcon = c.getColumnIndex("icon_large");
        light = AppContentSettings.getInstance().isLight();
        // Row count is taken once, so swapping in a cursor of another size does not change the
        // layout rule below.
        count = c.getCount();
    }

    /**
     * Inflate layout for list item / grid item
     * Set tag
     * If number of items in grid < 3 - set layoutparams
     *
     * @return view with tag and layoutparams
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final View view = inflater.inflate(R.layout.fragment_subgadgets_item, parent, false);
        final ViewHolder holder = new ViewHolder();

        // bindView reads this holder back from the tag, so every view made here must carry it.
        view.setTag(holder);

        // With fewer than three items, each item fills its parent in both directions instead of
        // keeping the inflated size.
        if (count < COUNT_FOR_WRAP_CONTENT)
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Set key for view tag, set icon with Picasso, show title with right TextView color
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final ViewHolder holder = (ViewHolder) view.getTag();
        holder.setGadgetKey(cursor.getString(indexKey));

        final String iconUrl = cursor.getString(indexIcon);

        int resId;
        // The drawable name comes from the lowercased key plus a theme suffix, e.g. key "News" in
        // the light theme gives "ic_news_black"; getIdentifier gives 0 when no such drawable
        // exists.
        if (light)
            resId = context.getResources().getIdentifier("ic_" + CursorUtils.getString(cursor, "key").toLowerCase() + "_black", DRAWABLE, context.getPackageName());
        else
            resId = context.getResources().getIdentifier("ic_" + CursorUtils.getString(cursor, "key").toLowerCase() + "_white", DRAWABLE, context.getPackageName());

        final ImageView imageView = (ImageView) view.findViewById(android.R.id.icon);

        // With no URL the bundled drawable is shown directly; otherwise it is used only if Picasso
        // fails, and Picasso takes no error drawable when none is bundled.
        if (iconUrl == null)
            imageView.setImageResource(resId);
        else if (resId == 0)
            Picasso.with(context).load(iconUrl).into(imageView);
        else
            Picasso.with(context).load(iconUrl).error(resId).into(imageView);

        final TextView textViewTitle = (TextView) view.findViewById(android.R.id.text1);

        textViewTitle.setText(CursorUtils.getString(cursor, "title"));
        // The shadow is the opposite colour of the text, so the title stays readable on any icon
        // background.
        if (light) {
            textViewTitle.setTextColor(Color.BLACK);
            textViewTitle.setShadowLayer(1, 1, 1, context.getResources().getColor(R.color.white));
        } else {
            textViewTitle.setTextColor(Color.WHITE);
            textViewTitle.setShadowLayer(1, 1, 1, context.getResources().getColor(R.color.black));
        }
    }
}
