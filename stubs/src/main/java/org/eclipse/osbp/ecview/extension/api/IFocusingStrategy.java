package org.eclipse.osbp.ecview.extension.api;

import org.eclipse.osbp.ecview.extension.model.YStrategyLayout;
import org.eclipse.osbp.runtime.common.keystroke.KeyStrokeDefinition;

/**
 * Stand-in of the ECView runtime: moves the focus of a view when its key stroke is pressed.
 */
public interface IFocusingStrategy {

	/**
	 * Called when the key stroke is pressed on the target widget of the view that holds yLayout.
	 */
	void focus(Object source, Object target, YStrategyLayout yLayout);

	KeyStrokeDefinition getKeyStrokeDefinition();
}
