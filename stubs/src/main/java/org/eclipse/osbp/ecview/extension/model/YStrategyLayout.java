package org.eclipse.osbp.ecview.extension.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osbp.ecview.core.common.model.core.YLayout;
import org.eclipse.osbp.ecview.core.common.model.core.YView;

/**
 * Stand-in of the ECView runtime: a layout in a view whose elements a layouting strategy arranges
 * into a content layout, and whose focusing strategies move the focus on key strokes.
 */
public class YStrategyLayout extends YLayout {
	private YView view;
	private YLayout content;
	private final List<YDelegatingFocusingStrategy> focusingStrategies = new ArrayList<YDelegatingFocusingStrategy>();

	public YView getView() {
		return view;
	}

	public void setView(YView view) {
		this.view = view;
	}

	public YLayout getContent() {
		return content;
	}

	public void setContent(YLayout content) {
		this.content = content;
	}

	public List<YDelegatingFocusingStrategy> getFocusingStrategies() {
		return focusingStrategies;
	}
}
