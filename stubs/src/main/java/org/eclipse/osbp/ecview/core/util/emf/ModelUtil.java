package org.eclipse.osbp.ecview.core.util.emf;

import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.ecview.core.common.model.core.YView;

/**
 * Stand-in of the ECView runtime: model helpers.
 */
public final class ModelUtil {

	private ModelUtil() {
	}

	/**
	 * Returns the context the view is rendered in.
	 */
	public static IViewContext getViewContext(YView yView) {
		return yView.getViewContext();
	}
}
