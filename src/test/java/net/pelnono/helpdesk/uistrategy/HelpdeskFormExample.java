/*
 * Plays the host for the strategy code. It registers each layouting provider, focusing provider
 * and focusing enhancer in static maps keyed by id. It builds a ticket form whose widgets are
 * associated with model elements through the association service in the view's context. It then
 * drives key presses through the delegates on the form's strategy layout. The tests share the maps
 * and TicketForm, and main runs every layouting strategy on one form, prints each result, then
 * enhances it and plays a fixed set of key presses.
 */
package net.pelnono.helpdesk.uistrategy;

import static com.vaadin.event.ShortcutAction.KeyCode.ENTER;
import static com.vaadin.event.ShortcutAction.KeyCode.TAB;
import static com.vaadin.event.ShortcutAction.ModifierKey.ALT;
import static com.vaadin.event.ShortcutAction.ModifierKey.SHIFT;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.vaadin.ui.Component;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.TextField;

import org.eclipse.osbp.ecview.core.common.context.ViewContext;
import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddable;
import org.eclipse.osbp.ecview.core.common.model.core.YField;
import org.eclipse.osbp.ecview.core.common.model.core.YFocusable;
import org.eclipse.osbp.ecview.core.common.model.core.YLayout;
import org.eclipse.osbp.ecview.core.common.model.core.YView;
import org.eclipse.osbp.ecview.core.common.services.IWidgetAssocationsService;
import org.eclipse.osbp.ecview.core.common.services.WidgetAssocationsService;
import org.eclipse.osbp.ecview.extension.api.IFocusingEnhancer;
import org.eclipse.osbp.ecview.extension.api.IFocusingStrategy;
import org.eclipse.osbp.ecview.extension.api.IFocusingStrategyProvider;
import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategyProvider;
import org.eclipse.osbp.ecview.extension.model.YDelegatingFocusingStrategy;
import org.eclipse.osbp.ecview.extension.model.YECviewFactory;
import org.eclipse.osbp.ecview.extension.model.YStrategyLayout;
import org.eclipse.osbp.runtime.common.keystroke.KeyStrokeDefinition;
import org.eclipse.osbp.ui.api.customfields.ICustomComponentFocusable;

/**
 * Does the host's part on the stand-in of the ECView runtime: keeps the providers and enhancers by
 * their registered ids, lays a ticket form out with every layouting strategy, enhances its focusing
 * and plays key presses on it.
 */
public class HelpdeskFormExample {

	/** The enhancer registered with ecview.focusing.enhancer.default=true. */
	static final String DEFAULT_ENHANCER_ID = "DefaultFocusingEnhancer";

	/**
	 * Insertion-ordered, so main prints the layouts in the order they are registered below; the
	 * tests only look entries up by id.
	 */
	static final Map<String, ILayoutingStrategyProvider> LAYOUTINGS = new LinkedHashMap<String, ILayoutingStrategyProvider>();
	/**
	 * press resolves every delegate id through this map. A delegate whose id has no entry makes
	 * get return null, and press then throws a NullPointerException.
	 */
	static final Map<String, IFocusingStrategyProvider> FOCUSINGS = new LinkedHashMap<String, IFocusingStrategyProvider>();
	/**
	 * enhancingTwiceStillGivesThreeDelegates iterates every entry, so an enhancer added here is
	 * also held to leaving exactly three delegates.
	 */
	static final Map<String, IFocusingEnhancer> ENHANCERS = new LinkedHashMap<String, IFocusingEnhancer>();

	static {
		// Keyed by each class's ID constant; the tests and press look providers up only by these
		// keys.
		LAYOUTINGS.put(CssLayoutingStrategyProvider.ID, new CssLayoutingStrategyProvider());
		LAYOUTINGS.put(GridLayoutingStrategyProvider.ID, new GridLayoutingStrategyProvider());
		LAYOUTINGS.put(HorizontalLayoutingStrategyProvider.ID, new HorizontalLayoutingStrategyProvider());
		LAYOUTINGS.put(VerticalLayoutingStrategyProvider.ID, new VerticalLayoutingStrategyProvider());
		LAYOUTINGS.put(Form2ColumnsLayoutingStrategyProvider.ID, new Form2ColumnsLayoutingStrategyProvider());
		LAYOUTINGS.put(Form3ColumsLayoutingStrategyProvider.ID, new Form3ColumsLayoutingStrategyProvider());
		FOCUSINGS.put(GenEnterForwardFocusingStrategyProvider.ID, new GenEnterForwardFocusingStrategyProvider());
		FOCUSINGS.put(GenAltEnterForwardFocusingStrategyProvider.ID, new GenAltEnterForwardFocusingStrategyProvider());
		FOCUSINGS.put(GenTabForwardFocusingStrategyProvider.ID, new GenTabForwardFocusingStrategyProvider());
		FOCUSINGS.put(GenShiftTabBackwardFocusingStrategyProvider.ID, new GenShiftTabBackwardFocusingStrategyProvider());
		// DEFAULT_ENHANCER_ID equals the enhancer id that RegistrationTest expects in
		// DefaultFocusingEnhancer's descriptor.
		ENHANCERS.put(DEFAULT_ENHANCER_ID, new DefaultFocusingEnhancer());
		ENHANCERS.put(GenEnterTabFocusingEnhancer.ID, new GenEnterTabFocusingEnhancer());
	}

	/**
	 * The Contact custom component: Phone and Email inside, Email its last focusable.
	 */
	static class ContactComponent extends CssLayout implements ICustomComponentFocusable {

		/**
		 * Parts are added in argument order, so the first argument sits at index 0 and the last at
		 * getComponentCount() - 1, which the two checks below rely on.
		 */
		ContactComponent(Component... parts) {
			super(parts);
		}

		@Override
		public boolean isFirstFocusable(Object component) {
			// Compares by identity, so only the very widget object at index 0 counts, which is
			// Phone in TicketForm.
			return getComponent(0) == component;
		}

		@Override
		public boolean isLastFocusable(Object component) {
			// With Phone and Email inside, getComponentCount() - 1 is 1, so only Email counts as
			// last.
			return getComponent(getComponentCount() - 1) == component;
		}
	}

	/**
	 * A ticket form rendered in a view: its widgets by name, each associated with its model element,
	 * but for Phone and Email inside Contact.
	 */
	static class TicketForm {
		/**
		 * Holds the current focus that press reads back after the strategies have run.
		 */
		final YView view = new YView();
		final YStrategyLayout layout = new YStrategyLayout();
		/**
		 * Registered in the view's context under IWidgetAssocationsService.ID, so code given only
		 * the layout can reach it through the view; element() reads the same associations.
		 */
		final WidgetAssocationsService associations = new WidgetAssocationsService();
		/**
		 * Phone and Email are put here but never associated, so element("Phone") and
		 * element("Email") return null.
		 */
		final Map<String, Component> widgets = new LinkedHashMap<String, Component>();

		TicketForm() {
			ViewContext context = new ViewContext();
			context.registerService(IWidgetAssocationsService.ID, associations);
			view.setViewContext(context);
			// Links the strategy layout to the view, the only path from the layout to the current
			// focus and the association service.
			layout.setView(view);
			add("Subject", new TextField(), new YField());
			add("Customer", new TextField(), new YField());
			YField priority = new YField();
			// Not editable, so the focusing tests expect it to be skipped, yet
			// LayoutingStrategyTest still expects it to get layout index 2.
			priority.setEditable(false);
			add("Priority", new TextField(), priority);
			add("Description", new TextField(), new YField());
			// A plain YEmbeddable, not focusable: it takes no layout index but still occupies a
			// place in the form columns.
			add("Note", new Label("Please describe the problem."), new YEmbeddable());
			widgets.put("Phone", new TextField());
			widgets.put("Email", new TextField());
			// Contact's element is a bare YFocusable rather than a YField. Phone and Email are put
			// into widgets first so the component can be built from those same objects.
			add("Contact", new ContactComponent(widgets.get("Phone"), widgets.get("Email")), new YFocusable());
		}

		/**
		 * The order of calls to add is the element order that the layouting strategies receive. A
		 * repeated name would replace the widget in the map but append a second element to the
		 * layout.
		 */
		private void add(String name, Component widget, YEmbeddable element) {
			element.setName(name);
			layout.addElement(element);
			associations.associate(widget, element);
			widgets.put(name, widget);
		}

		YEmbeddable element(String name) {
			// An unknown name gives a null widget, and the lookup of null in the associations then
			// yields null.
			return (YEmbeddable) associations.getModelElement(widgets.get(name));
		}

		/**
		 * Presses the key on the named widget: each delegate id is resolved to its provider's
		 * strategy, and the strategy whose key stroke matches moves the focus. Returns the name of
		 * the new focus.
		 */
		String press(String widget, int keyCode, int... modifierKeys) {
			// Every delegate is tried in list order, so if two delegates share a key stroke, each
			// of their strategies runs. Modifier keys must match in the same order, because
			// Arrays.equals compares position by position.
			for (YDelegatingFocusingStrategy yStgy : layout.getFocusingStrategies()) {
				IFocusingStrategy strategy = FOCUSINGS.get(yStgy.getDelegateStrategyId()).getStrategy();
				KeyStrokeDefinition def = strategy.getKeyStrokeDefinition();
				if (def.getKeyCode() == keyCode && Arrays.equals(def.getModifierKeys(), modifierKeys)) {
					// The source is always null here; the target is the named widget, or null for
					// an unknown name.
					strategy.focus(null, widgets.get(widget), layout);
				}
			}
			// Read from the view, not from the strategies: a press that matches no delegate
			// returns the focus that was current before, or null if none was ever set.
			YFocusable focus = view.getCurrentFocus();
			return focus == null ? null : focus.getName();
		}
	}

	static void addDelegate(YStrategyLayout yLayout, String focusingId) {
		// Appends without checking for an existing delegate with that id, so calling it twice
		// installs the same strategy twice.
		YDelegatingFocusingStrategy yStgy = YECviewFactory.eINSTANCE.createYDelegatingFocusingStrategy();
		yStgy.setDelegateStrategyId(focusingId);
		yLayout.getFocusingStrategies().add(yStgy);
	}

	/**
	 * Returns the delegate ids of the strategy layout's focusing strategies, in order.
	 */
	static List<String> delegateIds(YStrategyLayout yLayout) {
		List<String> ids = new ArrayList<String>();
		for (YDelegatingFocusingStrategy yStgy : yLayout.getFocusingStrategies()) {
			ids.add(yStgy.getDelegateStrategyId());
		}
		return ids;
	}

	/**
	 * Recurses into nested layouts, adding two spaces of indent per level. Focusables show their
	 * layout index in brackets, so a line reads like "Contact [4]"; other elements show only their
	 * name.
	 */
	private static void print(YEmbeddable element, String indent) {
		if (element instanceof YLayout) {
			System.out.println(indent + element.getClass().getSimpleName());
			for (YEmbeddable child : ((YLayout) element).getElements()) {
				print(child, indent + "  ");
			}
		} else if (element instanceof YFocusable) {
			System.out.println(indent + element.getName() + " [" + ((YFocusable) element).getLayoutIdx() + "]");
		} else {
			System.out.println(indent + element.getName());
		}
	}

	private static void enhance(TicketForm form, String enhancerId) {
		ENHANCERS.get(enhancerId).enhanceFocusing(form.layout);
		// main enhances the same form twice, so the second line shows the ids left after the
		// second enhancer has run over the first one's delegates.
		System.out.println(enhancerId + " installs: " + String.join(" ", delegateIds(form.layout)));
	}

	private static void play(TicketForm form, String key, String widget, int keyCode, int... modifierKeys) {
		System.out.println(key + " on " + widget + " -> " + form.press(widget, keyCode, modifierKeys));
	}

	public static void main(String[] args) {
		// One form is reused, so each layouting strategy works on the same elements. The default
		// strategy runs last so that its result is the one in place when the keys are played.
		TicketForm form = new TicketForm();
		for (Map.Entry<String, ILayoutingStrategyProvider> entry : LAYOUTINGS.entrySet()) {
			System.out.println(entry.getKey() + ":");
			entry.getValue().getStrategy().layout(form.layout);
			print(form.layout.getContent(), "  ");
		}
		System.out.println("DefaultLayoutingStrategy:");
		new DefaultLayoutingStrategy().layout(form.layout);
		print(form.layout.getContent(), "  ");

		enhance(form, DEFAULT_ENHANCER_ID);
		enhance(form, GenEnterTabFocusingEnhancer.ID);
		// Added only after both enhancers have run: enhancingTwiceStillGivesThreeDelegates shows
		// that an enhancer leaves only its own three delegates. Added earlier, it would be gone
		// and the Alt+Enter press below would match no delegate.
		addDelegate(form.layout, GenAltEnterForwardFocusingStrategyProvider.ID);
		System.out.println("added " + GenAltEnterForwardFocusingStrategyProvider.ID);

		play(form, "Enter", "Subject", ENTER);
		play(form, "Alt+Enter", "Description", ENTER, ALT);
		play(form, "Tab", "Customer", TAB);
		play(form, "Tab", "Contact", TAB);
		play(form, "Shift+Tab", "Subject", TAB, SHIFT);
		play(form, "Shift+Tab", "Description", TAB, SHIFT);
		// Phone and Email have no model element of their own; FocusingStrategyTest expects Contact
		// from Phone and Subject from Email.
		play(form, "Enter", "Phone", ENTER);
		play(form, "Enter", "Email", ENTER);
	}
}
