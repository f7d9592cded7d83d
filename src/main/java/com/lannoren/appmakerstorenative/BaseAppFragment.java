package com.lannoren.appmakerstorenative;

import android.app.Fragment;

/**
 * Base of the app's fragments.
 */
public class BaseAppFragment extends Fragment {
}
