package org.eclipse.osbp.ui.api.customfields;

/**
 * Stand-in of the ECView runtime: a custom component with focusable parts of its own, which tells
 * whether a part is its first or its last focusable.
 */
public interface ICustomComponentFocusable {

	boolean isFirstFocusable(Object component);

	boolean isLastFocusable(Object component);
}
