package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.widget.CursorAdapter;

/**
 * Base of the gadget list adapters over a cursor of the gadget table. Each item view carries a
 * ViewHolder tag with its gadget's key.
 */
public abstract class GadgetListAdapterLondon extends CursorAdapter {

    protected final LayoutInflater inflater;
    protected final int indexKey;

    /**
     * @param color the colour of the list's items; the theme-coloured subclass takes its colours
     *              from the app content's theme instead
     */
    public GadgetListAdapterLondon(Context context, Cursor c, int color) {
        super(context, c, 0);
        inflater = LayoutInflater.from(context);
        indexKey = c.getColumnIndex("key");
    }

    public static class ViewHolder {

        private String gadgetKey;

        public String getGadgetKey() {
            return gadgetKey;
        }

        public void setGadgetKey(String gadgetKey) {
            this.gadgetKey = gadgetKey;
        }
    }
}
