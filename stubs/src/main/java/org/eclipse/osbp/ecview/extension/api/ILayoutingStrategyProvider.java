package org.eclipse.osbp.ecview.extension.api;

/**
 * Stand-in of the ECView runtime: the service registered under ecview.layouting.id.
 */
public interface ILayoutingStrategyProvider {

	ILayoutingStrategy getStrategy();
}
