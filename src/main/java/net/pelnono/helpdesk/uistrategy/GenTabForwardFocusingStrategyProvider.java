/*
 * Registers an immediately activated OSGi component that supplies the forward Tab focusing
 * strategy, found through the focusing id property built from ID.
 */
package net.pelnono.helpdesk.uistrategy;

import org.eclipse.osbp.ecview.extension.api.IFocusingStrategy;
import org.eclipse.osbp.ecview.extension.api.IFocusingStrategyProvider;
import org.osgi.service.component.annotations.Component;

/**
 * Provider for the {@link GenTabForwardFocusingStrategy}.<br>
 * 
 */
@Component(
		immediate = true,
		service = IFocusingStrategyProvider.class,
		property = {
				"ecview.focusing.id="+ GenTabForwardFocusingStrategyProvider.ID })
public class GenTabForwardFocusingStrategyProvider implements IFocusingStrategyProvider {

	// Must stay a compile-time constant, because the component annotation concatenates it into its
	// property.
	static final String ID = "EnTabForward";

	@Override
	public IFocusingStrategy getStrategy() {
		return new GenTabForwardFocusingStrategy();
	}

}
