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
 * With this strategy it is possible to activate and navigate between the fields of an UI by tab-backward.<br>
 * It searches for the previous focusable field and checks if it is enabled, editable and visible. If not it will continue searching recursively until a suitable field is detected or it is back where it started.<br>
 * If there is no previous field, it jumps to the last field of the UI and continues searching backwards. <br>
 * It supports grid layout.
 */
public class GenShiftTabBackwardFocusingStrategy implements IFocusingStrategy {

	/*
	 * If true, navigation moves by columns of the grid instead of by single elements
	 */
	private boolean down = false;

	/**
	 * Called on each Shift+Tab press for the target component. A target with no model element of
	 * its own is taken to sit inside a custom component, and the enclosing component decides where
	 * focus goes.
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
	 * Returns the element before yElement in layout-index order and skips fields that are not
	 * editable, enabled and visible, one recursive step per skipped field, but stops at yStart,
	 * where the search began. Returns null for null or non-focusable input.
	 */
	protected YEmbeddable findElementToFocus(YEmbeddable yElement,
			IWidgetAssocationsService<Object, ? extends YElement> service, YEmbeddable yStart) {
		if (yElement == null)
			return null;
		if (yElement instanceof YFocusable) {
			YEmbeddable nextFocusElement = null;
			int idx = ((YFocusable) yElement).getLayoutIdx();
			if (down) {
				if (idx == 1) {
					int lastElementIdx = 0;
					for (YElement element : service.getModelElements()) {
						if (element instanceof YFocusable) {
							int layoutIdx = ((YFocusable) element).getLayoutIdx();
							lastElementIdx = lastElementIdx < layoutIdx ? layoutIdx : lastElementIdx;
						}
					}
					// Rounds down to the first index of the last row. For example, a highest index
					// of 11 with 4 columns gives 8.
					lastElementIdx -= lastElementIdx % ((YFocusable) yElement).getLayoutColumns();
					nextFocusElement = (YEmbeddable) service.getModelElement(lastElementIdx);
				} else {
					// Same column, one row up: index 9 with 4 columns gives 5.
					int prevElementIdx = idx - ((YFocusable) yElement).getLayoutColumns();
					nextFocusElement = (YEmbeddable) service.getModelElement(prevElementIdx);
					if (nextFocusElement == null) {
						// Nothing above, so walk down the column to the left and keep its lowest
						// entry. For example, from 2 with 4 columns it tries 1, 5 and 9, stops at
						// the missing 13 and takes 9.
						idx--;
						while (service.getModelElement(idx) != null) {
							nextFocusElement = (YEmbeddable) service.getModelElement(idx);
							idx = idx + ((YFocusable) yElement).getLayoutColumns();
						}
					}
				}
			} else {
				idx--;
				nextFocusElement = (YEmbeddable) service.getModelElement(idx);
				// Before the first index, wrap to the highest layout index among the focusable
				// model elements. For example, indices 0 to 5 wrap to 5.
				if(nextFocusElement == null){
					int lastElementIdx=0;
					for (YElement element : service.getModelElements()) {
						if (element instanceof YFocusable) {
							int layoutIdx = ((YFocusable) element).getLayoutIdx();
							lastElementIdx = lastElementIdx < layoutIdx ? layoutIdx : lastElementIdx;
						}
					}
					nextFocusElement = (YEmbeddable) service.getModelElement(lastElementIdx);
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
		// Binds this strategy to Tab with Shift held.
		int[] modifierKeys = new int[1];
		modifierKeys[0] = KeyEvent.VK_SHIFT;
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
	 * Climbs the Vaadin parent chain to the nearest ICustomComponentFocusable. Focus moves
	 * backwards out of it only from its first focusable part; otherwise focus is set on the custom
	 * component's own model element.
	 */
	private void findNextFocusableForCustomComponents(YView yView, Object currentComponent,
			IWidgetAssocationsService<Object, ? extends YElement> service) {
		HasComponents parent = ((Component) currentComponent).getParent();
		while (parent != null && !(parent instanceof ICustomComponentFocusable) && parent instanceof Component) {
			parent = ((Component) parent).getParent();
		}
		if (parent != null) {
			if (((ICustomComponentFocusable) parent).isFirstFocusable(currentComponent)) {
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
