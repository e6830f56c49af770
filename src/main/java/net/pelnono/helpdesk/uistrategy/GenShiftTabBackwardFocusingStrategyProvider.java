/*
 * Registers an immediately activated OSGi component that offers the Shift+Tab backward focusing
 * strategy, found through the focusing id property built from ID.
 */
package net.pelnono.helpdesk.uistrategy;

import org.eclipse.osbp.ecview.extension.api.IFocusingStrategy;
import org.eclipse.osbp.ecview.extension.api.IFocusingStrategyProvider;
import org.osgi.service.component.annotations.Component;

/**
 * Provider for the SHIFT TAB BACKWARD strategy.<br>
 * 
 */
@Component(
		immediate = true,
		service = IFocusingStrategyProvider.class,
		property = {
				"ecview.focusing.id="+ GenShiftTabBackwardFocusingStrategyProvider.ID })
public class GenShiftTabBackwardFocusingStrategyProvider implements IFocusingStrategyProvider {

	static final String ID = "ShiftTabBackward";

	@Override
	public IFocusingStrategy getStrategy() {
		// Each call builds a new strategy, so no navigation state is shared between callers.
		return new GenShiftTabBackwardFocusingStrategy();
	}

}
