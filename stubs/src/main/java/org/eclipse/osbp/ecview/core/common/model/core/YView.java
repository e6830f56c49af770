package org.eclipse.osbp.ecview.core.common.model.core;

import org.eclipse.osbp.ecview.core.common.context.IViewContext;

/**
 * Stand-in of the ECView runtime: a view, which keeps its current focus and the view context it is
 * rendered in.
 */
public class YView extends YElement {
	private YFocusable currentFocus;
	private IViewContext viewContext;

	public YFocusable getCurrentFocus() {
		return currentFocus;
	}

	public void setCurrentFocus(YFocusable currentFocus) {
		this.currentFocus = currentFocus;
	}

	public IViewContext getViewContext() {
		return viewContext;
	}

	public void setViewContext(IViewContext viewContext) {
		this.viewContext = viewContext;
	}
}
