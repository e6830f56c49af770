/*
 * Lays out elements in two form columns that sit side by side in a horizontal layout.
 * createContentLayout must run before addElement, because it creates the columns. addElement then
 * chooses a column from the running element count modulo 2.
 */
package net.pelnono.helpdesk.uistrategy;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddable;
import org.eclipse.osbp.ecview.core.common.model.core.YFocusable;
import org.eclipse.osbp.ecview.core.common.model.core.YLayout;
import org.eclipse.osbp.ecview.core.extension.model.extension.ExtensionModelFactory;
import org.eclipse.osbp.ecview.core.extension.model.extension.YFormLayout;
import org.eclipse.osbp.ecview.core.extension.model.extension.YHorizontalLayout;
import org.eclipse.osbp.ecview.extension.strategy.AbstractLayoutingStrategy;

public class DefaultLayoutingStrategy extends AbstractLayoutingStrategy {
	/**
	 * Count of the elements added so far; it picks the column for the next element.
	 */
	private int index;

	public DefaultLayoutingStrategy() {
		super(null);
	}

	private List<YFormLayout> formLayoutList = new ArrayList<YFormLayout>();

	@Override
	protected YLayout createContentLayout() {
		YHorizontalLayout layout = ExtensionModelFactory.eINSTANCE.createYHorizontalLayout();
		// Until these run the list is empty, and addElement would fail with an index error.
		formLayoutList.add(ExtensionModelFactory.eINSTANCE.createYFormLayout());
		formLayoutList.add(ExtensionModelFactory.eINSTANCE.createYFormLayout());

		for (YFormLayout formLayoutListItem : formLayoutList) {
			layout.addElement(formLayoutListItem);
		}

		return layout;
	}

	@Override
	protected void addElement(YLayout layout, YEmbeddable element) {

		// distribute the elements alternately over the form columns
		int idx = index % 2;
		
		// Example: the third element has index 2, and 2 % 2 = 0, so it goes to column 0. Both
		// branches place the element in column idx.
		if (idx==0) {
			formLayoutList.get(0).addElement(element);
		} else {
			formLayoutList.get(idx).addElement(element);
		}

		index++;

		if (element instanceof YFocusable) {
			applyNextLayoutingIndex((YFocusable) element);
		}

	}
}
