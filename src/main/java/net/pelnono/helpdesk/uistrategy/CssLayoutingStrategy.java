/*
 * Supplies a layouting strategy whose content is one CSS layout: createContentLayout builds it,
 * and addElement appends each element in call order, counts it and, for focusable elements, calls
 * the inherited applyNextLayoutingIndex.
 */
package net.pelnono.helpdesk.uistrategy;

import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddable;
import org.eclipse.osbp.ecview.core.common.model.core.YFocusable;
import org.eclipse.osbp.ecview.core.common.model.core.YLayout;
import org.eclipse.osbp.ecview.core.extension.model.extension.ExtensionModelFactory;
import org.eclipse.osbp.ecview.extension.strategy.AbstractLayoutingStrategy;

public class CssLayoutingStrategy extends AbstractLayoutingStrategy {
	private int index;

	public CssLayoutingStrategy() {
		super(null);
	}

	@Override
	protected YLayout createContentLayout() {
		return ExtensionModelFactory.eINSTANCE.createYCssLayout();
	}

	@Override
	protected void addElement(YLayout layout, YEmbeddable element) {
		layout.addElement(element);

		index++;

		// Only focusable elements go through applyNextLayoutingIndex, and this happens after the
		// counter has moved on; other elements are placed without it.
		if (element instanceof YFocusable) {
			applyNextLayoutingIndex((YFocusable) element);
		}
	}
}
