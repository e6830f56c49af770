package org.eclipse.osbp.ecview.core.common.services;

import java.util.List;

/**
 * Stand-in of the ECView runtime: maps the widgets of a view to their model elements.
 */
public interface IWidgetAssocationsService<A, M> {

	String ID = IWidgetAssocationsService.class.getName();

	/**
	 * Returns the model element of a widget, or, for an Integer, the focusable with that layout
	 * index; null when there is none.
	 */
	M getModelElement(A key);

	List<M> getModelElements();
}
