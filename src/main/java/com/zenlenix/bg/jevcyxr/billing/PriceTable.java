package com.zenlenix.bg.jevcyxr.billing;

/**
 * The Train Point products (tmt001 to tmt005) with their points and prices, the price of a
 * solution, and whether the store supports billing.
 */
public final class PriceTable {

	/**
	 * Whether billing is supported; set from the billing check, read by the purchase dialog.
	 */
	public static boolean available = false;

	private static final String[] IDS = { "tmt001", "tmt002", "tmt003", "tmt004", "tmt005" };
	private static final int[] POINTS = { 10, 25, 60, 150, 400 };
	private static final String[] PRICES = { "0.99", "1.99", "3.99", "7.99", "14.99" };

	private PriceTable() {
	}

	private static int indexOf(final String id) {
		for (int i = 0; i < IDS.length; i++) {
			if (IDS[i].equals(id)) {
				return i;
			}
		}
		return -1;
	}

	/** @return the Train Points of the product, 0 for an unknown id. */
	public static int getPoints(final String id) {
		int i = indexOf(id);
		return i < 0 ? 0 : POINTS[i];
	}

	/** @return the price in dollars of the product, "" for an unknown id. */
	public static String getPrice(final String id) {
		int i = indexOf(id);
		return i < 0 ? "" : PRICES[i];
	}

	/** @return the Train Points a purchase of the product adds. */
	public static int getSolutionCount(final String id) {
		return getPoints(id);
	}

	/** @return the Train Points a solution of the given episode (1-based) costs. */
	public static int getSolutionPrice(final int episode) {
		return 2 + (episode - 1) / 3;
	}
}
