package org.eclipse.osbp.ecview.core.common.model.core;

/**
 * Stand-in of the ECView runtime: the base of every model element, carrying the name a host shows.
 */
public class YElement {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
