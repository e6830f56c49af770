package org.eclipse.osbp.ecview.core.common.model.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the ECView runtime: a layout holding its elements in the order they were added.
 */
public class YLayout extends YEmbeddable {
	private final List<YEmbeddable> elements = new ArrayList<YEmbeddable>();

	public void addElement(YEmbeddable element) {
		elements.add(element);
	}

	public List<YEmbeddable> getElements() {
		return elements;
	}
}
