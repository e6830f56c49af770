package net.pelnono.helpdesk.uistrategy;

import java.awt.event.KeyEvent;

import com.vaadin.ui.Component;
import com.vaadin.ui.HasComponents;

import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.ecview.core.common.model.core.YElement;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddable;
import org.eclipse.osbp.ecview.core.common.model.core.YField;
import org.eclipse.osbp.ecview.core.common.model.core.YFocusable;
import org.eclipse.osbp.ecview.core.common.model.core.YView;
import org.eclipse.osbp.ecview.core.common.services.IWidgetAssocationsService;
import org.eclipse.osbp.ecview.core.util.emf.ModelUtil;
import org.eclipse.osbp.ecview.extension.api.IFocusingStrategy;
import org.eclipse.osbp.ecview.extension.model.YStrategyLayout;
import org.eclipse.osbp.runtime.common.keystroke.KeyStrokeDefinition;
import org.eclipse.osbp.ui.api.customfields.ICustomComponentFocusable;

/**
 * With this strategy it is possible to activate and navigate between the fields of an UI by tab.<br>
 * It searches for the next focusable field and checks if it is enabled, editable and visible. If not it will continue searching recursively until a suitable field is detected or it is back where it started.<br>
 * If there is no next field, it jumps to the beginning of the UI and starts searching again. <br>
 * It supports grid layout.
 */
public class GenTabForwardFocusingStrategy implements IFocusingStrategy {

	/*
	 * If true, navigation moves by columns of the grid instead of by single elements
	 */
	private boolean down = false;

	/**
	 * Called on each Tab press. A target with no model element of its own is resolved through the
	 * enclosing custom component.
	 */
	@Override
	public void focus(Object source, Object target, YStrategyLayout yLayout) {
		YView yView = yLayout.getView();
		IViewContext context = ModelUtil.getViewContext(yView);
		IWidgetAssocationsService<Object, ? extends YElement> service = context
				.getService(IWidgetAssocationsService.ID);
		YEmbeddable yCurrentFocus = (YEmbeddable) service.getModelElement(target);
		if (yCurrentFocus == null) {
			findNextFocusableForCustomComponents(yView, target, service);
		} else {
			YEmbeddable yNextFocus = findElementToFocus(yCurrentFocus, service, yCurrentFocus);
			yView.setCurrentFocus((YFocusable) yNextFocus);
		}
	}

	/**
	 * Returns the element after yElement in layout-index order and recurses past fields that are
	 * not editable, enabled and visible, but stops at yStart, where the search began. Returns null
	 * for null or non-focusable input.
	 */
	protected YEmbeddable findElementToFocus(YEmbeddable yElement,
			IWidgetAssocationsService<Object, ? extends YElement> service, YEmbeddable yStart) {
		if (yElement == null)
			return null;
		if (yElement instanceof YFocusable) {
			YEmbeddable nextFocusElement = null;
			int idx = ((YFocusable) yElement).getLayoutIdx();
			if (down) {
				// One row down in the same column: index 6 with 4 columns gives 10.
				idx = idx + ((YFocusable) yElement).getLayoutColumns();
				nextFocusElement = (YEmbeddable) service.getModelElement(idx);
				// Below the last row, jump to the top of the next column. For example, 10 with 4
				// columns gives 10 % 4 + 1 = 3.
				if (nextFocusElement == null) {
					nextFocusElement = (YEmbeddable) service
							.getModelElement(findNextFocusableColumnIdx((YFocusable) yElement) + 1);
				}
			} else {
				idx++;
				nextFocusElement = (YEmbeddable) service.getModelElement(idx);
				// Past the last index, wrap around to index 0.
				if(nextFocusElement == null){
					nextFocusElement = (YEmbeddable) service.getModelElement(0);
				}
			}
			if (nextFocusElement instanceof YField && nextFocusElement != yStart) {
				YField field = (YField) nextFocusElement;
				if (!(field.isEditable() && field.isEnabled() && field.isVisible())) {
					// check next value
					nextFocusElement = findElementToFocus(nextFocusElement, service, yStart);
				}
			}
			return nextFocusElement;
		}
		// not found
		return null;
	}

	@Override
	public KeyStrokeDefinition getKeyStrokeDefinition() {
		// Plain Tab with no modifier keys.
		int[] modifierKeys = new int[] {};
		return new KeyStrokeDefinition("", KeyEvent.VK_TAB, modifierKeys);
	}

	private int findNextFocusableColumnIdx(YFocusable focusable) {
		return findNextColumnIdx(focusable.getLayoutIdx(), focusable.getLayoutColumns());
	}

	private int findNextColumnIdx(int idx, int columns) {
		if (idx % columns > columns) {
			return findNextColumnIdx(idx % columns, columns);
		} else {
			return (idx % columns);
		}
	}

	/**
	 * Focus moves forward out of the custom component only from its last focusable part; otherwise
	 * focus goes to the custom component's own model element.
	 */
	private void findNextFocusableForCustomComponents(YView yView, Object currentComponent,
			IWidgetAssocationsService<Object, ? extends YElement> service) {
		HasComponents parent = ((Component) currentComponent).getParent();
		while (parent != null && !(parent instanceof ICustomComponentFocusable) && parent instanceof Component) {
			parent = ((Component) parent).getParent();
		}
		if (parent != null) {
			if (((ICustomComponentFocusable) parent).isLastFocusable(currentComponent)) {
				YEmbeddable yCurrentFocus = (YEmbeddable) service.getModelElement(parent);
				YEmbeddable yNextFocus = findElementToFocus(yCurrentFocus, service, yCurrentFocus);
				yView.setCurrentFocus((YFocusable) yNextFocus);
			} else {
				YEmbeddable yCurrentFocus = (YEmbeddable) service.getModelElement(parent);
				yView.setCurrentFocus((YFocusable) yCurrentFocus);
			}
		}
	}
}
