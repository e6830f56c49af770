/*
 * Registers an immediately activated OSGi component that hands out horizontal layouting
 * strategies, found by the layouting id property formed from ID.
 */
package net.pelnono.helpdesk.uistrategy;

import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategy;
import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategyProvider;
import org.osgi.service.component.annotations.Component;

/**
 * Provider for the {@link HorizontalLayoutingStrategy}.<br>
 * 
 * 
 */
@Component(
		immediate = true,
		service = ILayoutingStrategyProvider.class,
		property = {
				"ecview.layouting.id="+ HorizontalLayoutingStrategyProvider.ID })
public class HorizontalLayoutingStrategyProvider implements ILayoutingStrategyProvider {

	static final String ID = "HorizontalLayoutingStrategy";
	
	@Override
	public ILayoutingStrategy getStrategy() {
		// Returns a new strategy on every call, so each layout gets its own element counter.
		return new HorizontalLayoutingStrategy();
	}

}
