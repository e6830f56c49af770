/*
 * Each create method returns a new, empty layout; eINSTANCE holds no state.
 */
package org.eclipse.osbp.ecview.core.extension.model.extension;

/**
 * Stand-in of the ECView runtime: creates the layout models.
 */
public class ExtensionModelFactory {
	public static final ExtensionModelFactory eINSTANCE = new ExtensionModelFactory();

	public YCssLayout createYCssLayout() {
		return new YCssLayout();
	}

	public YGridLayout createYGridLayout() {
		return new YGridLayout();
	}

	public YHorizontalLayout createYHorizontalLayout() {
		return new YHorizontalLayout();
	}

	public YVerticalLayout createYVerticalLayout() {
		return new YVerticalLayout();
	}

	public YFormLayout createYFormLayout() {
		return new YFormLayout();
	}
}
