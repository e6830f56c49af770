package org.eclipse.osbp.ecview.core.common.model.core;

/**
 * Stand-in of the ECView runtime: an input field. It is editable, enabled and visible until set
 * otherwise.
 */
public class YField extends YFocusable {
	private boolean editable = true;
	private boolean enabled = true;
	private boolean visible = true;

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
