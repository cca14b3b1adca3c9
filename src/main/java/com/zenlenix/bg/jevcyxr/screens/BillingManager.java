package com.zenlenix.bg.jevcyxr.screens;

import android.app.Activity;
import android.widget.Toast;

import com.zenlenix.bg.jevcyxr.billing.PriceTable;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.helper.AbstractBillingObserver;

/**
 * Singleton class in charge of billing operations.
 * 
 * 
 */
public final class BillingManager {
	/**
	 * The instance of this class; which is a singleton.
	 */
	private static BillingManager instance = null;
	/**
	 * The observer which will be used to listen to any events sent by the
	 * billing SDK.
	 */
	private AbstractBillingObserver billingObserver = null;
	/**
	 * The current activity
	 */
	final Activity activity;

	/**
	 * The preferences storage wrapper.
	 */
	private final PreferenceStore preferences;

	/**
	 * Constructor
	 */
	private BillingManager(final Activity activity) {
		this.activity = activity;
		this.preferences = new PreferenceStore(activity);
	}

	/**
	 * Get the BillingManager instance (create it if it wasn't created yet...).
	 * 
	 * @param activity
	 *            the Activity that is going to be used to know the context and
	 *            to show toasts and such.
	 * @return The instance that can be used to invoke the billing operations.
	 */
	public static synchronized BillingManager getInstance(
			final Activity activity) {
		// Only the first caller's activity is kept; the activity passed on later calls is ignored.
		if (instance == null) {
			instance = new BillingManager(activity);
		}
		return instance;
	}

	/**
	 * Store whether billing is supported.
	 * 
	 * @param supported
	 *            true if billing is supported.
	 */
	static void setBillingSupported(final boolean supported) {
		String message = "Suported " + supported;
		// This only sets the shared flag in the price table; nothing else is stored.
		if (supported) {
			PriceTable.available = true;
		} else {
			PriceTable.available = false;
		}
	}

	/**
	 * Register the billing observer and configuration and ask the SDK whether
	 * billing is supported.
	 */
	public final void registerBilling() {
		// A new observer replaces any earlier one each time this method runs.
		this.billingObserver = new BillingPurchaseObserver(this, this.activity);
		BillingController.checkBillingSupported(this.activity);
		BillingController.registerObserver(this.billingObserver);
		// The support check runs again now that the observer is registered, so this answer can
		// reach it.
		BillingController.checkBillingSupported(this.activity);
		BillingController.setDebug(true);
		// The configuration is set after the observer and the checks, as the last step of
		// registration.
		BillingController.setConfiguration(new BillingConfiguration(this));
	}

	/**
	 * Add the bought solutions and show the solutions toast message.
	 * 
	 * @param itemId
	 *            the item that the user bought
	 */
	final void showSolutionToast(final String itemId) {
		// The count for the item is added to the stored total before the toast, so the toast shows
		// the new total.
		int solutions = PriceTable.getSolutionCount(itemId);

		this.preferences.addSolutions(solutions);
		String ss = "OATAL SOLUTIONS :" + this.preferences.getTotalSolutions();
		Toast.makeText(this.activity,
				"TOATAL SOLUTIONS : " + this.preferences.getTotalSolutions(),
				Toast.LENGTH_LONG).show();
	}
}
