/*
 * Checks the main menu's purchase path. With billing unsupported, the shop dialog lists five
 * products and refuses a purchase with a toast. Purchase-state notices sent through the billing
 * controller add Train Points only for a completed purchase. Static state left by earlier tests is
 * reset by reflection before each test.
 */
package com.zenlenix.bg.jevcyxr.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;
import android.widget.LinearLayout;

import com.zenlenix.bg.jevcyxr.R;
import com.zenlenix.bg.jevcyxr.billing.PriceTable;
import com.zenlenix.bg.jevcyxr.screens.BillingManager;
import com.zenlenix.bg.jevcyxr.screens.PreferenceStore;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.model.Transaction.PurchaseState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	/** The singleton and the stand-in's observers outlive a test; each test starts without them. */
	@Before
	public void forgetEarlierMenus() throws Exception {
		// Setting the private static instance to null makes the next menu set its billing manager
		// up again.
		final Field instance = BillingManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// Clearing the controller's static observer set drops listeners from earlier menus, so a
		// notice reaches only this test's menu.
		final Field observers = BillingController.class.getDeclaredField("observers");
		observers.setAccessible(true);
		((Set<?>) observers.get(null)).clear();
	}

	@Test
	public void unsupportedBillingRefusesAndADeliveredPurchaseAddsPoints() {
		// The flag starts true, so reading false after the menu is built shows the menu cleared
		// it.
		PriceTable.available = true;
		final TGBMainMenu menu = Robolectric.buildActivity(TGBMainMenu.class).setup().get();
		assertFalse(PriceTable.available);

		final BuyDiodesDialog dialog = new BuyDiodesDialog(menu);
		dialog.show();
		final LinearLayout list = (LinearLayout) dialog.findViewById(R.id.layout_container);
		assertEquals(5, list.getChildCount());
		for (int i = 0; i < 5; i++) {
			// Products tmt001 to tmt005 appear in order, each labelled with its points and price
			// from PriceTable.
			final String id = "tmt00" + (i + 1);
			assertEquals(id, list.getChildAt(i).getTag());
			assertEquals(PriceTable.getPoints(id) + " Train Points for $" + PriceTable.getPrice(id),
					((Button) list.getChildAt(i)).getText().toString());
		}
		list.getChildAt(1).performClick();
		assertEquals("Purchase is Not available ", ShadowToast.getTextOfLatestToast());

		final PreferenceStore prefs = new PreferenceStore(menu);
		// Cancelled and refunded notices leave the total at 0. Only the purchased notice adds the
		// points for tmt002 and shows the new total in a toast.
		BillingController.notifyPurchaseStateChange("tmt002", PurchaseState.CANCELLED);
		BillingController.notifyPurchaseStateChange("tmt002", PurchaseState.REFUNDED);
		assertEquals(0, prefs.getTotalSolutions());
		BillingController.notifyPurchaseStateChange("tmt002", PurchaseState.PURCHASED);
		assertEquals(PriceTable.getPoints("tmt002"), prefs.getTotalSolutions());
		assertEquals("TOATAL SOLUTIONS : " + PriceTable.getPoints("tmt002"),
				ShadowToast.getTextOfLatestToast());
	}
}
