// Stand-in for the Android billing library's observer base class.
package net.robotmedia.billing.helper;

import android.app.Activity;

import net.robotmedia.billing.BillingController;

/**
 * Base of an observer that belongs to an activity; the subclass answers the controller's calls.
 */
public abstract class AbstractBillingObserver implements BillingController.IBillingObserver {

	public AbstractBillingObserver(final Activity activity) {
	}
}
