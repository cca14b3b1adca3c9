/*
 * An empty final class with no fields or methods.
 */
package com.zenlenix.bg.jevcyxr.refurbished;

public final class Empty {
	
}
