/*
 * Receives billing callbacks for the game's store: it passes whether billing is supported to
 * BillingManager and, when an item becomes purchased, asks the owning BillingManager to show a
 * toast for that item, but only while that manager still holds an activity.
 */
package com.zenlenix.bg.jevcyxr.screens;

import android.app.Activity;

import net.robotmedia.billing.helper.AbstractBillingObserver;
import net.robotmedia.billing.model.Transaction;
import net.robotmedia.billing.request.ResponseCode;

final class BillingPurchaseObserver extends AbstractBillingObserver {

	private BillingManager owner;

	BillingPurchaseObserver(BillingManager owner, Activity activity) {
		super(activity);
		this.owner = owner;
	}

	public void onBillingChecked(boolean supported) {
		BillingManager.setBillingSupported(supported);
	}

	public void onPurchaseStateChanged(String itemId,
			Transaction.PurchaseState state, String developerPayload) {
		switch (state) {
		case PURCHASED:
			if(this.owner.activity != null)
				this.owner.showSolutionToast(itemId);
			break;
		case CANCELLED:
			break;
		case REFUNDED:
			break;
		default:
			break;
		}
	}

	public void onRequestPurchaseResponse(
			String itemId, ResponseCode response) {
	}

}
