package com.lannoren.appmakerstorenative.utils;

import android.os.Bundle;

/**
 * The arguments of a gadget fragment: the id of the item its content hangs under and the gadget's
 * id. A missing id reads as 0.
 */
public class GadgetParamBundle {

    private static final String PARENT_ID = "parent_id";
    private static final String GADGET_ID = "gadget_id";

    public static Bundle createBundle(long parentId, long gadgetId) {
        Bundle bundle = new Bundle();
        bundle.putLong(PARENT_ID, parentId);
        bundle.putLong(GADGET_ID, gadgetId);
        return bundle;
    }

    public static long getParentId(Bundle bundle) {
        return bundle.getLong(PARENT_ID);
    }

    public static long getGadgetId(Bundle bundle) {
        return bundle.getLong(GADGET_ID);
    }
}
