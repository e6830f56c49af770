package org.eclipse.osbp.ecview.extension.strategy;

import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddable;
import org.eclipse.osbp.ecview.core.common.model.core.YFocusable;
import org.eclipse.osbp.ecview.core.common.model.core.YLayout;
import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategy;
import org.eclipse.osbp.ecview.extension.model.YStrategyLayout;

/**
 * Stand-in of the ECView runtime: the base of the layouting strategies. A subclass creates the
 * content layout and places each element; focusables are numbered 0, 1, 2… per strategy instance.
 */
public abstract class AbstractLayoutingStrategy implements ILayoutingStrategy {
	private int nextLayoutingIdx;

	/**
	 * The bundle's strategies pass null; the stand-in keeps no configuration.
	 */
	protected AbstractLayoutingStrategy(Object configuration) {
	}

	@Override
	public void layout(YStrategyLayout yLayout) {
		YLayout content = createContentLayout();
		for (YEmbeddable element : yLayout.getElements()) {
			addElement(content, element);
		}
		yLayout.setContent(content);
	}

	protected abstract YLayout createContentLayout();

	protected abstract void addElement(YLayout layout, YEmbeddable element);

	protected void applyNextLayoutingIndex(YFocusable focusable) {
		focusable.setLayoutIdx(nextLayoutingIdx++);
	}
}
