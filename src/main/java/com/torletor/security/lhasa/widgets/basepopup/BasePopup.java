/*
 * Popups implement this to build their root view and their animated view.
 */
package com.torletor.security.lhasa.widgets.basepopup;

import android.view.View;

public interface BasePopup {
    View onCreatePopupView();

    View initAnimaView();
}
