package com.lannoren.appmakerstorenative.fragments;

/**
 * Implemented by the Activity that hosts the gadget fragments: it opens the gadget chosen in one.
 */
public interface OnGadgetFragmentInteractionListener {

    void onNewGadgetSelected(String key, long gadgetId);
}
