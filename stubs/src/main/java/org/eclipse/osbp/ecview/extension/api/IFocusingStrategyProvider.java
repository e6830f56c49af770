package org.eclipse.osbp.ecview.extension.api;

/**
 * Stand-in of the ECView runtime: the service registered under ecview.focusing.id.
 */
public interface IFocusingStrategyProvider {

	IFocusingStrategy getStrategy();
}
