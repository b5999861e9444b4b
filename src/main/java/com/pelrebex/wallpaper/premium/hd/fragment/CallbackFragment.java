package com.pelrebex.wallpaper.premium.hd.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.f.a.d_2;

public abstract class CallbackFragment extends d_2 {

    Callback host;

    public interface Callback {
    }

    @Override
    public void a(Context context) {
        super.a(context);

        // host stays null unless the attached context implements Callback.
        if (context instanceof Callback)
            host = (Callback) context;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

}
