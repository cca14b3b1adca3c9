/*
 * Dialog button handler that logs a Flurry event and then cancels the dialog, which, unlike
 * dismiss, also triggers the dialog's cancel listener if one is set.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.content.DialogInterface;

import com.flurry.android.FlurryAgent;

final class RateUsCancelListener
              implements DialogInterface.OnClickListener
          {
          private TGBMainGameActivity activity;
          
          RateUsCancelListener(final TGBMainGameActivity parent)
          {
          activity=parent;
          }
          
          @Override
          public final void onClick(final DialogInterface dialog, final int which)
          {
            FlurryAgent.onEvent("Rate Us No Hits");
            dialog.cancel();
          }
        }
