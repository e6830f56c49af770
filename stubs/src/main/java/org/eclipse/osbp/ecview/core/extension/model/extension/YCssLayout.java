package org.eclipse.osbp.ecview.core.extension.model.extension;

import org.eclipse.osbp.ecview.core.common.model.core.YLayout;

/**
 * Stand-in of the ECView runtime: the model of a CSS layout.
 */
public class YCssLayout extends YLayout {
}
