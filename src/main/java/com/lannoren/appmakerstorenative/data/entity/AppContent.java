package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's content as its API gives it: the gadgets with their sub-gadget links and items, the
 * banners, the form editor's conditional logic and the theme.
 */
public class AppContent {

    /** True for the light theme, false for the dark one. */
    public boolean light = true;
    public List<Gadget> gadgets = new ArrayList<Gadget>();
    public List<Banner> banners = new ArrayList<Banner>();
    @SerializedName("conditional_logic")
    public List<ConditionalLogicFormEditor> conditionalLogic = new ArrayList<ConditionalLogicFormEditor>();

    public List<Banner> getBanners() {
        return banners;
    }

    public static class Gadget {
        public long id;
        public String key;
        public String title;
        @SerializedName("icon_large")
        public String iconLarge;
        public int position;
        @SerializedName("sub_gadgets")
        public List<SubGadget> subGadgets = new ArrayList<SubGadget>();
        /** The items of an about-us or events gadget. */
        public List<Item> items = new ArrayList<Item>();
    }

    /**
     * A link that shows gadget gadgetId under the item parentId of the gadget that holds the link.
     * For a gadget without items, parentId is the gadget's own id.
     */
    public static class SubGadget {
        public long id;
        @SerializedName("parent_id")
        public long parentId;
        @SerializedName("gadget_id")
        public long gadgetId;
    }

    public static class Item {
        public long id;
        public String title;
    }
}
