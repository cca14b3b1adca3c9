/*
 * Dialog listing five in-app purchase buttons whose labels come from PriceTable's points and price
 * for each product id. A click reaches onPurchaseClick through ClickForwarder. That method reads
 * the id from the button's tag and asks BillingController for the purchase when PriceTable reports
 * billing available; otherwise it shows a toast.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenlenix.bg.jevcyxr.R;
import com.zenlenix.bg.jevcyxr.billing.PriceTable;
import com.zenlenix.bg.jevcyxr.refurbished.UnbindingDialog;
import com.zenlenix.bg.jevcyxr.util.GameUtils;

import net.robotmedia.billing.BillingController;

public final class BuyDiodesDialog extends UnbindingDialog {

	private LinearLayout container;
	private String productId;

	public BuyDiodesDialog(final Context context) {
		super(context);
		this.setContentView(R.layout.buy_diodes);
		
		container = (LinearLayout) findViewById(R.id.layout_container);
		// The loop builds product ids tmt001 to tmt005. Each button's view id is i, and its tag is
		// the product id that onPurchaseClick later reads back.
		for (int i = 1; i <= 5; i++) {
			Button btn = new Button(getContext());
			btn.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			btn.setText(PriceTable.getPoints("tmt00" + i) + " Train Points"
					+ " for $" + PriceTable.getPrice("tmt00" + i));
			btn.setWidth(380);
			btn.setTypeface(GameUtils.loadFont(getContext()));
			btn.setId(i);
			btn.setTag("tmt00" + i);
			btn.setBackgroundResource(R.drawable.bg_episode);
			btn.setTextSize(12);
			btn.setOnClickListener(new ClickForwarder(this));
			container.addView(btn);
		}
	}

	@Override
	protected final View getRootView() {
		return null;
	}

	final void onPurchaseClick(final View v) {
		productId = (String) (v.getTag());
		String msg = "IN AP id " + productId;

		if (PriceTable.available) {
			// billing
			Toast.makeText(getContext(), "in Progress  ", Toast.LENGTH_SHORT).show();

			try {
				// Exceptions and errors from the purchase request are swallowed, so a failed
				// request leaves only the earlier toast on screen.
				BillingController.requestPurchase(getContext(), productId, true);
			} catch (Exception e) {

			} catch (Throwable e) {

			}
		} else if (!PriceTable.available)
			Toast.makeText(getContext(), "Purchase is Not available ", Toast.LENGTH_SHORT).show();
	}
}
