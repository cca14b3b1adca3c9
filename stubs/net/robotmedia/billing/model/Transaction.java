// Stand-in for the Android billing library's transaction model (its purchase states only).
package net.robotmedia.billing.model;

public final class Transaction {

	public enum PurchaseState {
		PURCHASED, CANCELLED, REFUNDED
	}

	private Transaction() {
	}
}
