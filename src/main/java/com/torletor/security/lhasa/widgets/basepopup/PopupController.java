/*
 * Package-private pair of boolean callbacks named for the steps of dismissal.
 */
package com.torletor.security.lhasa.widgets.basepopup;

interface PopupController {
  boolean onBeforeDismiss();
  boolean callDismissAtOnce();

}
