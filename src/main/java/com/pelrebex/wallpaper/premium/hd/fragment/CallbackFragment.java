/*
 * Captures the hosting context as a Callback when the fragment attaches, so subclasses can reach
 * their host through the host field.
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class CallbackFragment extends Fragment {

    Callback host;

    public interface Callback {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // host stays null when the context does not implement Callback.
        if (context instanceof Callback)
            host = (Callback) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
