package net.pelnono.helpdesk.uistrategy;

import com.vaadin.event.ShortcutAction.KeyCode;
import com.vaadin.event.ShortcutAction.ModifierKey;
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
 * Moves focus to the element with the next layout index and wraps to index 0 after the last one.
 */
public class GenAltEnterForwardFocusingStrategy implements IFocusingStrategy {

	// if true, focus moves down the column instead of to the next index
	private boolean down;

	public GenAltEnterForwardFocusingStrategy() {
		super();
		down = false;
	}
	
	
	@Override
	public void focus(Object source, Object target, YStrategyLayout yLayout) {

		YView yView = yLayout.getView();

		IViewContext context = ModelUtil.getViewContext(yView);
		
		
		// The association service is used both with widgets and with layout indices as keys to
		// find model elements.
		IWidgetAssocationsService<Object, ? extends YElement> service = context
				.getService(IWidgetAssocationsService.ID);
		// Null means the target widget has no model element; focus is then resolved through its
		// nearest ICustomComponentFocusable ancestor.
		YEmbeddable yCurrentFocus = (YEmbeddable) service.getModelElement(target);

		// find next focusable component
		if (yCurrentFocus == null) {
			// find parent and ask parent for next focus
			findNextFocusableForCustomComponents( yView, target, service);
		} else {
			
			YEmbeddable yNextFocus = findElementToFocus(yCurrentFocus, service, yCurrentFocus);
			// find new target and set focus
			yView.setCurrentFocus((YFocusable) yNextFocus);

		}
	}

	/**
	 * Returns null for null or non-focusable input. Example: at index 4 with nothing at 5, index 0
	 * is chosen. yStart is the element the search began at; the search ends there at the latest.
	 */
	protected YEmbeddable findElementToFocus(YEmbeddable yElement, IWidgetAssocationsService<Object, ? extends YElement> service, YEmbeddable yStart) {

		if (yElement == null) {
			return null;
		}

		
		
		if (yElement instanceof YFocusable) {

			YEmbeddable nextFocusElement = null;

			int idx = ((YFocusable) yElement).getLayoutIdx();

			// Example: index 3 with 2 columns looks at 5; if empty, 3 % 2 + 1 = 2 is used.
			if (down) {
				idx += ((YFocusable) yElement).getLayoutColumns();
				nextFocusElement = (YEmbeddable) service.getModelElement(idx);
				if (nextFocusElement == null) {
					nextFocusElement = (YEmbeddable) service.getModelElement(findNextFocusableColumnIdx((YFocusable) yElement) + 1);
				}
			} else {
				idx++;

				nextFocusElement = (YEmbeddable) service.getModelElement(idx);

				if (nextFocusElement == null) {
					nextFocusElement = (YEmbeddable) service.getModelElement(0);
				}
			}


			// Only YField elements are checked; a field that is not editable, enabled and visible
			// is skipped by searching on from it, unless the search is back at yStart. Other
			// focusables are taken as they are.
			if (nextFocusElement instanceof YField && nextFocusElement != yStart) {
				YField field = (YField) nextFocusElement;
				if (!(field.isEditable() && field.isEnabled() && field.isVisible())) {
					nextFocusElement = findElementToFocus(nextFocusElement, service, yStart);
				}
			}

			return nextFocusElement;

		} else {
			return null;
		}

	}

	@Override
	public KeyStrokeDefinition getKeyStrokeDefinition() {
		// Same key code as the Enter strategy, but with one modifier entry, so the two strategies
		// react to different key strokes.
		int[] modifierKeys = new int[1];
		
		modifierKeys[0] = ModifierKey.ALT;

		return new KeyStrokeDefinition("", KeyCode.ENTER, modifierKeys);
	}

	
	private int findNextFocusableColumnIdx(YFocusable focusable) {
		return findNextColumnIdx(focusable.getLayoutIdx(), focusable.getLayoutColumns());
	}

	/**
	 * columns must not be zero, or the modulo throws ArithmeticException.
	 */
	private int findNextColumnIdx(int idx, int columns) {

		if (idx % columns > columns) {
			return findNextColumnIdx(idx % columns, columns);
		}

		return (idx % columns);

	}

	
	/**
	 * Walks up the parents until a custom focusable component is found; if the walk reaches null,
	 * focus stays unchanged.
	 */
	private void findNextFocusableForCustomComponents(YView yView, Object currentComponent, IWidgetAssocationsService<Object, ? extends YElement> service)  {
		HasComponents parent = ((Component) currentComponent).getParent();

		while (parent != null && !(parent instanceof ICustomComponentFocusable) && parent instanceof Component) {
			parent = ((Component) parent).getParent();
		}

		if (parent != null) {
			// On the component's last inner focusable, focus leaves the component for the next
			// element; otherwise focus goes to the component itself.
			if (((ICustomComponentFocusable) parent).isLastFocusable(currentComponent)) {

				YEmbeddable yCurrentFocus = (YEmbeddable) service.getModelElement(parent);

				YEmbeddable yNextFocus = findElementToFocus(yCurrentFocus, service, yCurrentFocus);

				// find new target and set focus
				yView.setCurrentFocus((YFocusable) yNextFocus);
			} // else: let the parent component apply layouting for the views
				// focus
			else {

				YEmbeddable yCurrentFocus = (YEmbeddable) service.getModelElement(parent);

				// find new target and set focus
				yView.setCurrentFocus((YFocusable) yCurrentFocus);

			}
		}

	}
}
