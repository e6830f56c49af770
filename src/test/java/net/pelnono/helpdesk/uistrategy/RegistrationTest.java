/*
 * Checks, for each provider and enhancer, that the component descriptor found on the classpath
 * carries the property the host looks it up by. Each descriptor is read as text and matched
 * against one exact property line. A change to attribute order, quoting or the type attribute
 * therefore fails the test even when the meaning is unchanged.
 */
package net.pelnono.helpdesk.uistrategy;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * The DS descriptors that the build generates into OSGI-INF are what the host looks the components
 * up by.
 */
class RegistrationTest {

	private static void assertRegistered(Class<?> component, String property, String value) throws IOException {
		// The leading slash makes the path absolute from the classpath root, and the file is named
		// by the fully qualified class name, e.g.
		// /OSGI-INF/net.pelnono.helpdesk.uistrategy.CssLayoutingStrategyProvider.xml.
		// getResourceAsStream gives null when the file is missing, which the next assertion
		// reports with the class name.
		try (InputStream in = component.getResourceAsStream("/OSGI-INF/" + component.getName() + ".xml")) {
			assertNotNull(in, component.getName());
			String xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			// The whole descriptor is the failure message, so a mismatch shows what was actually
			// generated.
			assertTrue(xml.contains("<property name=\"" + property + "\" type=\"String\" value=\"" + value + "\"/>"), xml);
		}
	}

	@Test
	void everyComponentIsRegisteredUnderItsId() throws IOException {
		assertRegistered(CssLayoutingStrategyProvider.class, "ecview.layouting.id", "CssLayoutingStrategy");
		assertRegistered(GridLayoutingStrategyProvider.class, "ecview.layouting.id", "GridLayoutingStrategy");
		assertRegistered(HorizontalLayoutingStrategyProvider.class, "ecview.layouting.id", "HorizontalLayoutingStrategy");
		assertRegistered(VerticalLayoutingStrategyProvider.class, "ecview.layouting.id", "VerticalLayoutingStrategy");
		assertRegistered(Form2ColumnsLayoutingStrategyProvider.class, "ecview.layouting.id", "Form2ColumnsLayoutingStrategy");
		assertRegistered(Form3ColumsLayoutingStrategyProvider.class, "ecview.layouting.id", "Form3ColumsLayoutingStrategy");
		assertRegistered(GenEnterForwardFocusingStrategyProvider.class, "ecview.focusing.id", "EnterForward");
		assertRegistered(GenAltEnterForwardFocusingStrategyProvider.class, "ecview.focusing.id", "AltEnterForward");
		assertRegistered(GenTabForwardFocusingStrategyProvider.class, "ecview.focusing.id", "EnTabForward");
		assertRegistered(GenShiftTabBackwardFocusingStrategyProvider.class, "ecview.focusing.id", "ShiftTabBackward");
		assertRegistered(DefaultFocusingEnhancer.class, "ecview.focusing.enhancer.id", "DefaultFocusingEnhancer");
		// The same descriptor is read again to check a second property, the default flag,
		// alongside the enhancer id.
		assertRegistered(DefaultFocusingEnhancer.class, "ecview.focusing.enhancer.default", "true");
		assertRegistered(GenEnterTabFocusingEnhancer.class, "ecview.focusing.enhancer.id", "GenEnterTabFocusingEnhancer");
	}
}
