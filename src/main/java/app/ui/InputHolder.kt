/*
 * Makes one input row's clear icon work as soon as the holder is built. The screen only has to
 * create it, because the click listener it installs keeps the holder alive.
 */
package app.ui

import android.view.View
import android.widget.EditText
import app.qrcode.ClickHandler

/**
 * The clear icon of one input row: a tap runs ClickHandler(this, 1), which empties the field and
 * calls refresh().
 */
class InputHolder(val editText: EditText?, icon: View) {

    init {
        icon.setOnClickListener(ClickHandler(this, 1))
    }

    // Puts the cursor back into the emptied field.
    fun refresh() {
        editText?.requestFocus()
    }
}
