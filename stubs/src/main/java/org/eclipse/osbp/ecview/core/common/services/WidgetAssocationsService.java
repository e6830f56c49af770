/*
 * Keeps widget-to-element pairs in insertion order; an Integer key finds the first focusable with
 * that layout index, else null.
 */
package org.eclipse.osbp.ecview.core.common.services;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.osbp.ecview.core.common.model.core.YElement;
import org.eclipse.osbp.ecview.core.common.model.core.YFocusable;

/**
 * Stand-in of the ECView runtime: the association service that a host fills while it renders.
 */
public class WidgetAssocationsService implements IWidgetAssocationsService<Object, YElement> {
	private final Map<Object, YElement> associations = new LinkedHashMap<Object, YElement>();

	public void associate(Object widget, YElement element) {
		associations.put(widget, element);
	}

	@Override
	public YElement getModelElement(Object key) {
		if (!(key instanceof Integer)) {
			return associations.get(key);
		}
		for (YElement element : associations.values()) {
			if (element instanceof YFocusable && ((YFocusable) element).getLayoutIdx() == (Integer) key) {
				return element;
			}
		}
		return null;
	}

	@Override
	public List<YElement> getModelElements() {
		return new ArrayList<YElement>(associations.values());
	}
}
