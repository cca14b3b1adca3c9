// Stand-in for the Android billing library's controller: billing is never supported here.
package net.robotmedia.billing;

import android.content.Context;
import android.util.Log;

import net.robotmedia.billing.model.Transaction;
import net.robotmedia.billing.request.ResponseCode;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the registered observers and answers every support check with false and every purchase
 * request with RESULT_BILLING_UNAVAILABLE. No purchase completes on its own: only a call of
 * {@link #notifyPurchaseStateChange} (a test's own) tells the observers of one.
 */
public final class BillingController {

	private static final Set<IBillingObserver> observers = new LinkedHashSet<IBillingObserver>();
	private static IConfiguration configuration;
	private static boolean debug;

	private BillingController() {
	}

	public static void registerObserver(final IBillingObserver observer) {
		observers.add(observer);
	}

	public static void setConfiguration(final IConfiguration config) {
		configuration = config;
	}

	public static void setDebug(final boolean value) {
		debug = value;
	}

	public static void checkBillingSupported(final Context context) {
		log("billing not supported");
		for (final IBillingObserver observer : observers) {
			observer.onBillingChecked(false);
		}
	}

	public static void requestPurchase(final Context context, final String itemId,
			final boolean confirm) {
		log("purchase of " + itemId + " not available");
		for (final IBillingObserver observer : observers) {
			observer.onRequestPurchaseResponse(itemId, ResponseCode.RESULT_BILLING_UNAVAILABLE);
		}
	}

	/** Delivers a purchase state change to the registered observers, as the store would. */
	public static void notifyPurchaseStateChange(final String itemId,
			final Transaction.PurchaseState state) {
		for (final IBillingObserver observer : observers) {
			observer.onPurchaseStateChanged(itemId, state, null);
		}
	}

	private static void log(final String message) {
		if (debug) {
			Log.d("BillingController", message);
		}
	}

	/** What the controller tells its observers. */
	public interface IBillingObserver {
		void onBillingChecked(boolean supported);

		void onPurchaseStateChanged(String itemId, Transaction.PurchaseState state,
				String developerPayload);

		void onRequestPurchaseResponse(String itemId, ResponseCode response);
	}

	/** The application's billing settings. */
	public interface IConfiguration {
		byte[] getObfuscationSalt();

		String getPublicKey();
	}
}
