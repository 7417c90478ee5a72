/*
 * Sets up a password row's show/hide toggle. The constructor hides the text, attaches the tap
 * handler and matches the icon's dimming to that hidden state, so the icon and the field agree
 * from the first frame.
 */
package app.ui

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import app.qrcode.ClickHandler

/**
 * The show/hide icon of a password row: the field starts hidden, and a tap runs
 * ClickHandler(this, 2), which flips it and calls refresh().
 */
class PasswordToggleHolder(val passwordField: EditText?, private val icon: View) {

    init {
        passwordField?.transformationMethod = PasswordTransformationMethod.getInstance()
        icon.setOnClickListener(ClickHandler(this, 2))
        // Runs once at construction so the icon starts dimmed to match the field it just hid.
        refresh()
    }

    // The icon is dimmed while the password is hidden.
    fun refresh() {
        icon.alpha = if (passwordField?.transformationMethod is PasswordTransformationMethod) 0.5f else 1f
    }
}
