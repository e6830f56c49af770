package net.pelnono.helpdesk.uistrategy;

import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddable;
import org.eclipse.osbp.ecview.core.common.model.core.YFocusable;
import org.eclipse.osbp.ecview.core.common.model.core.YLayout;
import org.eclipse.osbp.ecview.core.extension.model.extension.ExtensionModelFactory;
import org.eclipse.osbp.ecview.extension.strategy.AbstractLayoutingStrategy;

/**
 * A simple "horizontal" layouting strategy. Adds the elements to a horizontal
 * layout and assigns the next layouting index to focusable elements.
 */
public class HorizontalLayoutingStrategy extends AbstractLayoutingStrategy {

	private int index;

	public HorizontalLayoutingStrategy() {
		super(null);
	}

	@Override
	protected YLayout createContentLayout() {
		return ExtensionModelFactory.eINSTANCE.createYHorizontalLayout();
	}

	/**
	 * Only focusable elements get the next layout index, in insertion order. The focusing
	 * strategies navigate by these indices, so the order of addElement calls sets the Tab order.
	 */
	@Override
	protected void addElement(YLayout layout, YEmbeddable element) {
		layout.addElement(element);
		index++;
		if (element instanceof YFocusable) {
			applyNextLayoutingIndex((YFocusable)element);
		}
	}

}
