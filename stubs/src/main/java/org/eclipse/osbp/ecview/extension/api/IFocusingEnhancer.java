package org.eclipse.osbp.ecview.extension.api;

import org.eclipse.osbp.ecview.extension.model.YStrategyLayout;

/**
 * Stand-in of the ECView runtime: the service registered under ecview.focusing.enhancer.id, which
 * installs the focusing strategies of a strategy layout.
 */
public interface IFocusingEnhancer {

	void enhanceFocusing(YStrategyLayout yLayout);
}
