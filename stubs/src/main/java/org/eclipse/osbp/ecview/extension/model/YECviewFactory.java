package org.eclipse.osbp.ecview.extension.model;

/**
 * Stand-in of the ECView runtime: creates the strategy models.
 */
public class YECviewFactory {
	public static final YECviewFactory eINSTANCE = new YECviewFactory();

	public YDelegatingFocusingStrategy createYDelegatingFocusingStrategy() {
		return new YDelegatingFocusingStrategy();
	}
}
