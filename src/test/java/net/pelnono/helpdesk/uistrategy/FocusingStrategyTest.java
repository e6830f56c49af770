/*
 * Checks the focusing strategies end to end on a ticket form. Each test starts from a form laid
 * out by DefaultLayoutingStrategy and enhanced by the default enhancer, with an AltEnterForward
 * delegate added after it. The test plays key presses through TicketForm.press and compares the
 * name of the view's resulting focus. Forward keys are checked together through assertForward, so
 * Enter, Alt+Enter and Tab must agree. The last tests check each provider's key stroke and the
 * delegate ids the two enhancers install.
 */
package net.pelnono.helpdesk.uistrategy;

import static com.vaadin.event.ShortcutAction.KeyCode.ENTER;
import static com.vaadin.event.ShortcutAction.KeyCode.TAB;
import static com.vaadin.event.ShortcutAction.ModifierKey.ALT;
import static com.vaadin.event.ShortcutAction.ModifierKey.SHIFT;
import static net.pelnono.helpdesk.uistrategy.HelpdeskFormExample.DEFAULT_ENHANCER_ID;
import static net.pelnono.helpdesk.uistrategy.HelpdeskFormExample.ENHANCERS;
import static net.pelnono.helpdesk.uistrategy.HelpdeskFormExample.FOCUSINGS;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import com.vaadin.ui.TextField;

import org.eclipse.osbp.ecview.core.common.model.core.YField;
import org.eclipse.osbp.ecview.core.common.model.core.YFocusable;
import org.eclipse.osbp.ecview.extension.api.IFocusingEnhancer;
import org.eclipse.osbp.ecview.extension.model.YStrategyLayout;
import org.eclipse.osbp.runtime.common.keystroke.KeyStrokeDefinition;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.pelnono.helpdesk.uistrategy.HelpdeskFormExample.TicketForm;

class FocusingStrategyTest {

	/** The key strokes of the three forward strategies: Enter, Alt+Enter and Tab. */
	private static final int[][] FORWARD = { { ENTER }, { ENTER, ALT }, { TAB } };

	/**
	 * Replaced by layOut, so a test that builds its own form must pass it to layOut before
	 * pressing keys on it.
	 */
	private TicketForm form;

	/**
	 * The form laid out by the default strategy (focus order Subject, Customer, Priority,
	 * Description, Contact), with the default enhancer's delegates and one for AltEnterForward.
	 */
	@BeforeEach
	void setUp() {
		layOut(new TicketForm());
	}

	/**
	 * Order matters: the layouting strategy runs first so the focusables carry their layout
	 * indexes. The default enhancer then installs its three delegates, and the AltEnterForward
	 * delegate is appended after them as a fourth.
	 */
	private void layOut(TicketForm form) {
		this.form = form;
		new DefaultLayoutingStrategy().layout(form.layout);
		ENHANCERS.get(DEFAULT_ENHANCER_ID).enhanceFocusing(form.layout);
		HelpdeskFormExample.addDelegate(form.layout, GenAltEnterForwardFocusingStrategyProvider.ID);
	}

	/**
	 * Splits each FORWARD row into key code and modifiers: {ENTER, ALT} becomes press(widget,
	 * ENTER, ALT) and {TAB} becomes press(widget, TAB) with none. The message names the widget and
	 * the row, so a failure shows which key disagreed.
	 */
	private void assertForward(String expected, String widget) {
		for (int[] key : FORWARD) {
			assertEquals(expected, form.press(widget, key[0], Arrays.copyOfRange(key, 1, key.length)),
					widget + " with " + Arrays.toString(key));
		}
	}

	/**
	 * The enhancer's delegates must name the registered focusing providers.
	 */
	private static void assertThreeDelegates(String enhancerId) {
		// A bare layout with no elements and no view is enough here, because only the installed
		// delegate ids are compared.
		YStrategyLayout yLayout = new YStrategyLayout();
		ENHANCERS.get(enhancerId).enhanceFocusing(yLayout);
		// Both enhancers must install exactly Enter forward, Tab forward and Shift+Tab backward,
		// in this order; AltEnterForward is not among them.
		assertEquals(List.of(GenEnterForwardFocusingStrategyProvider.ID, GenTabForwardFocusingStrategyProvider.ID,
				GenShiftTabBackwardFocusingStrategyProvider.ID), HelpdeskFormExample.delegateIds(yLayout));
	}

	@Test
	void enterMovesToTheNextField() {
		assertEquals("Customer", form.press("Subject", ENTER));
	}

	@Test
	void altEnterMovesToTheNextField() {
		assertEquals("Customer", form.press("Subject", ENTER, ALT));
	}

	@Test
	void tabMovesToTheNextField() {
		assertEquals("Customer", form.press("Subject", TAB));
	}

	@Test
	void shiftTabMovesToThePreviousField() {
		assertEquals("Subject", form.press("Customer", TAB, SHIFT));
	}

	@Test
	void forwardWrapsPastTheLastIndexAndBackwardBeforeTheFirst() {
		// Contact is last in the focus order (index 4), so every forward key wraps to Subject, and
		// Shift+Tab from Subject wraps back to Contact.
		assertForward("Subject", "Contact");
		assertEquals("Contact", form.press("Subject", TAB, SHIFT));
	}

	@Test
	void aFieldThatIsNotEditableIsSkipped() {
		// TicketForm builds Priority as not editable, so forward from Customer lands on
		// Description and backward from Description lands on Customer.
		assertForward("Description", "Customer");
		assertEquals("Customer", form.press("Description", TAB, SHIFT));
	}

	/**
	 * With no Contact and no field that is editable, enabled and visible, every key leaves the
	 * focus where it was.
	 */
	@Test
	void aFormWithNoUsableFieldKeepsTheFocus() {
		TicketForm readOnly = new TicketForm();
		// Contact is taken out of the layout's elements before layOut, so it is not among the
		// elements the strategy receives; its widget and association remain.
		readOnly.layout.getElements().remove(readOnly.element("Contact"));
		layOut(readOnly);
		((YField) form.element("Subject")).setEditable(false);
		((YField) form.element("Customer")).setEnabled(false);
		((YField) form.element("Description")).setVisible(false);
		// Subject, Customer and Description are each made unusable in a different way, and
		// Priority is already not editable, so no focusable qualifies as a target.
		assertForward("Subject", "Subject");
		assertEquals("Subject", form.press("Subject", TAB, SHIFT));
	}

	@Test
	void customComponentDecidesForItsInnerWidgets() {
		// Expected: forward from Phone stays on Contact and forward from Email, the component's
		// last focusable, wraps to Subject. Backward from Email stays on Contact, and backward
		// from Phone, the first, goes to Description.
		assertForward("Contact", "Phone");
		assertForward("Subject", "Email");
		assertEquals("Contact", form.press("Email", TAB, SHIFT));
		assertEquals("Description", form.press("Phone", TAB, SHIFT));

		// a widget with no model element and no custom component around it leaves the focus alone
		form.widgets.put("Loose", new TextField());
		// The focus is set to Customer first, so the assertions can show that a press on the loose
		// widget left a known focus unchanged.
		form.view.setCurrentFocus((YFocusable) form.element("Customer"));
		assertForward("Customer", "Loose");
		assertEquals("Customer", form.press("Loose", TAB, SHIFT));
	}

	@Test
	void keyStrokes() {
		String[] ids = { GenEnterForwardFocusingStrategyProvider.ID, GenAltEnterForwardFocusingStrategyProvider.ID,
				GenTabForwardFocusingStrategyProvider.ID, GenShiftTabBackwardFocusingStrategyProvider.ID };
		int[][] strokes = { { ENTER }, { ENTER, ALT }, { TAB }, { TAB, SHIFT } };
		for (int i = 0; i < ids.length; i++) {
			// The first entry of each strokes row is the expected key code and the rest are the
			// modifier keys, in order: {TAB, SHIFT} means key TAB with modifiers {SHIFT}.
			KeyStrokeDefinition def = FOCUSINGS.get(ids[i]).getStrategy().getKeyStrokeDefinition();
			assertEquals(strokes[i][0], def.getKeyCode(), ids[i]);
			assertArrayEquals(Arrays.copyOfRange(strokes[i], 1, strokes[i].length), def.getModifierKeys(), ids[i]);
		}
	}

	@Test
	void defaultEnhancerInstallsTheThreeRegisteredDelegates() {
		assertThreeDelegates(DEFAULT_ENHANCER_ID);
	}

	@Test
	void enterTabEnhancerInstallsTheThreeRegisteredDelegates() {
		assertThreeDelegates(GenEnterTabFocusingEnhancer.ID);
	}

	@Test
	void enhancingTwiceStillGivesThreeDelegates() {
		// The layout from setUp already holds four delegates, including AltEnterForward, so
		// expecting three after each enhancer also requires that delegate to be gone.
		for (IFocusingEnhancer enhancer : ENHANCERS.values()) {
			enhancer.enhanceFocusing(form.layout);
			enhancer.enhanceFocusing(form.layout);
			assertEquals(3, form.layout.getFocusingStrategies().size());
		}
	}
}
