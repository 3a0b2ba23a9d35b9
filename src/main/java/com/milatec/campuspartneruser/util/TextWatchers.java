/*
 * Adapts TextWatcher so a subclass implements only change. afterTextChanged passes it the edited
 * text after each edit; the before and during callbacks do nothing.
 */
package com.milatec.campuspartneruser.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that only reports the text after each change.
 */
public abstract class TextWatchers implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        change(s);
    }

    public abstract void change(Editable s);
}
