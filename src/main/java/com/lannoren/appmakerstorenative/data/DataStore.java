package com.lannoren.appmakerstorenative.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Items that the app fetches on demand, apart from its content.
 */
public class DataStore {

    /**
     * An item of a take-away gadget (widget), stored in take_away_item under the widget's id.
     */
    public static class TakeAwayGadgetItem {
        public long id;
        public String title;
        @SerializedName("category_id")
        public long categoryId;

        public static class TakeAwayGadgetItemWrapper {
            public List<TakeAwayGadgetItem> items = new ArrayList<TakeAwayGadgetItem>();
        }
    }
}
