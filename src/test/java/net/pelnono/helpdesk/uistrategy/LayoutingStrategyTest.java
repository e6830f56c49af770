/*
 * Checks what each layouting strategy builds from a fresh ticket form. For the single-layout
 * strategies it checks the content type and the element order. For the form strategies it checks
 * how elements are split into YFormLayout columns inside a horizontal layout. Every run also
 * checks, through layOut, that the five focusables get indexes 0 to 4 in the order they were
 * added.
 */
package net.pelnono.helpdesk.uistrategy;

import static net.pelnono.helpdesk.uistrategy.HelpdeskFormExample.LAYOUTINGS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osbp.ecview.core.common.model.core.YEmbeddable;
import org.eclipse.osbp.ecview.core.common.model.core.YFocusable;
import org.eclipse.osbp.ecview.core.common.model.core.YLayout;
import org.eclipse.osbp.ecview.core.extension.model.extension.YCssLayout;
import org.eclipse.osbp.ecview.core.extension.model.extension.YFormLayout;
import org.eclipse.osbp.ecview.core.extension.model.extension.YGridLayout;
import org.eclipse.osbp.ecview.core.extension.model.extension.YHorizontalLayout;
import org.eclipse.osbp.ecview.core.extension.model.extension.YVerticalLayout;
import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategy;
import org.junit.jupiter.api.Test;

import net.pelnono.helpdesk.uistrategy.HelpdeskFormExample.TicketForm;

class LayoutingStrategyTest {

	/** Two form columns: elements 0, 1, 2… alternate between them, the label Note counting too. */
	private static final List<List<String>> TWO_COLUMNS = List.of(List.of("Subject", "Priority", "Note"),
			List.of("Customer", "Description", "Contact"));

	/**
	 * Lays a new ticket form out and checks the focus order: focusables are numbered in arrival
	 * order, and the label Note takes no number, so Contact gets 4.
	 */
	private static YLayout layOut(ILayoutingStrategy strategy) {
		// A new form on every call, so no strategy sees content or indexes left over from an
		// earlier run.
		TicketForm form = new TicketForm();
		strategy.layout(form.layout);
		String[] focusables = { "Subject", "Customer", "Priority", "Description", "Contact" };
		for (int i = 0; i < focusables.length; i++) {
			// The element is found through its widget, so this reads the same object the strategy
			// received from the layout's elements.
			assertEquals(i, ((YFocusable) form.element(focusables[i])).getLayoutIdx(), focusables[i]);
		}
		return form.layout.getContent();
	}

	private static List<String> names(YLayout layout) {
		List<String> names = new ArrayList<String>();
		for (YEmbeddable element : layout.getElements()) {
			names.add(element.getName());
		}
		return names;
	}

	private static void assertOneLayout(String layoutingId, Class<? extends YLayout> kind) {
		YLayout content = layOut(LAYOUTINGS.get(layoutingId).getStrategy());
		assertEquals(kind, content.getClass());
		// All six elements must stay in the order TicketForm added them, the label included.
		assertEquals(List.of("Subject", "Customer", "Priority", "Description", "Note", "Contact"), names(content));
	}

	/**
	 * Returns the names in each form column; the label counts for placement like any element.
	 */
	private static List<List<String>> formColumns(ILayoutingStrategy strategy) {
		YLayout content = layOut(strategy);
		// assertInstanceOf returns its argument cast to the given type, which lets the loop read
		// each column's names; it fails if any column is not a YFormLayout.
		assertInstanceOf(YHorizontalLayout.class, content);
		List<List<String>> columns = new ArrayList<List<String>>();
		for (YEmbeddable column : content.getElements()) {
			columns.add(names(assertInstanceOf(YFormLayout.class, column)));
		}
		return columns;
	}

	@Test
	void cssLayout() {
		assertOneLayout(CssLayoutingStrategyProvider.ID, YCssLayout.class);
	}

	@Test
	void gridLayout() {
		assertOneLayout(GridLayoutingStrategyProvider.ID, YGridLayout.class);
	}

	@Test
	void horizontalLayout() {
		assertOneLayout(HorizontalLayoutingStrategyProvider.ID, YHorizontalLayout.class);
	}

	@Test
	void verticalLayout() {
		assertOneLayout(VerticalLayoutingStrategyProvider.ID, YVerticalLayout.class);
	}

	@Test
	void twoFormColumns() {
		assertEquals(TWO_COLUMNS,
				formColumns(LAYOUTINGS.get(Form2ColumnsLayoutingStrategyProvider.ID).getStrategy()));
	}

	@Test
	void defaultLayoutIsTwoFormColumns() {
		// FocusingStrategyTest lays its form out with this strategy, so its expected focus order
		// rests on the indexes checked here as well.
		assertEquals(TWO_COLUMNS, formColumns(new DefaultLayoutingStrategy()));
	}

	@Test
	void threeFormColumns() {
		// Six elements are dealt in turn into three columns: indexes 0 and 3, 1 and 4, 2 and 5. So
		// Note (4) lands under Customer and Contact (5) under Priority.
		assertEquals(
				List.of(List.of("Subject", "Description"), List.of("Customer", "Note"), List.of("Priority", "Contact")),
				formColumns(LAYOUTINGS.get(Form3ColumsLayoutingStrategyProvider.ID).getStrategy()));
	}
}
