package org.eclipse.osbp.ecview.core.common.model.core;

/**
 * Stand-in of the ECView runtime: an element that can be placed into a layout.
 */
public class YEmbeddable extends YElement {
}
