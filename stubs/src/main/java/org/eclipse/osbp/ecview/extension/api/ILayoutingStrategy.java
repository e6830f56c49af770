package org.eclipse.osbp.ecview.extension.api;

import org.eclipse.osbp.ecview.extension.model.YStrategyLayout;

/**
 * Stand-in of the ECView runtime: arranges the elements of a strategy layout.
 */
public interface ILayoutingStrategy {

	/**
	 * Lays the elements of yLayout out into a new content layout and makes it yLayout's content.
	 */
	void layout(YStrategyLayout yLayout);
}
