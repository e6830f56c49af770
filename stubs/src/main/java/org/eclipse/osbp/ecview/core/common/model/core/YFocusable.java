package org.eclipse.osbp.ecview.core.common.model.core;

/**
 * Stand-in of the ECView runtime: an element that can take the focus. Its layout index, given by a
 * layouting strategy, sets its place in the focus order.
 */
public class YFocusable extends YEmbeddable {
	private int layoutIdx;
	private int layoutColumns;

	public int getLayoutIdx() {
		return layoutIdx;
	}

	public void setLayoutIdx(int layoutIdx) {
		this.layoutIdx = layoutIdx;
	}

	public int getLayoutColumns() {
		return layoutColumns;
	}
}
