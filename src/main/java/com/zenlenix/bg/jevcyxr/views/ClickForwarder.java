/*
 * Forwards each click on the attached view to the owning BuyDiodesDialog's onPurchaseClick,
 * passing the clicked view along.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.view.View;

final class ClickForwarder
            implements View.OnClickListener
        {
          private BuyDiodesDialog panel;

          ClickForwarder(final BuyDiodesDialog parent)
          {
          panel=parent;
          }

          @Override
          public final void onClick(final View v)
          {
            panel.onPurchaseClick(v);
          }
        }
