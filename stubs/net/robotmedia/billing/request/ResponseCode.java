// Stand-in for the Android billing library's response codes (the one this stand-in gives).
package net.robotmedia.billing.request;

public enum ResponseCode {
	RESULT_BILLING_UNAVAILABLE
}
