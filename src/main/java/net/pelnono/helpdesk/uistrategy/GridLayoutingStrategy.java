package net.pelnono.helpdesk.uistrategy;

import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddable;
import org.eclipse.osbp.ecview.core.common.model.core.YFocusable;
import org.eclipse.osbp.ecview.core.common.model.core.YLayout;
import org.eclipse.osbp.ecview.core.extension.model.extension.ExtensionModelFactory;
import org.eclipse.osbp.ecview.extension.strategy.AbstractLayoutingStrategy;

/**
 * A simple "grid" layouting strategy. Adds the elements to a grid layout and
 * assigns the next layouting index to focusable elements.
 */
public class GridLayoutingStrategy extends AbstractLayoutingStrategy {

	private int index;

	public GridLayoutingStrategy() {
		super(null);
	}

	@Override
	protected YLayout createContentLayout() {
		return ExtensionModelFactory.eINSTANCE.createYGridLayout();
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
