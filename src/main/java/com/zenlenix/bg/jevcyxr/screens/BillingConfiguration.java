package com.zenlenix.bg.jevcyxr.screens;

import net.robotmedia.billing.BillingController;

/**
 * The billing library's configuration for this game. No store key is built in, so there is no
 * public key to give.
 */
final class BillingConfiguration implements BillingController.IConfiguration {

	BillingConfiguration(final BillingManager owner) {
	}

	@Override
	public byte[] getObfuscationSalt() {
		return null;
	}

	@Override
	public String getPublicKey() {
		return null;
	}
}
