/*
 * Registers as an immediate OSGi component that offers ILayoutingStrategyProvider under the
 * layouting id CssLayoutingStrategy.
 */
package net.pelnono.helpdesk.uistrategy;

import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategy;
import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategyProvider;
import org.osgi.service.component.annotations.Component;

@Component(immediate = true, service = ILayoutingStrategyProvider.class, property = {
		"ecview.layouting.id=" + CssLayoutingStrategyProvider.ID })
public class CssLayoutingStrategyProvider implements ILayoutingStrategyProvider {

	public static final String ID = "CssLayoutingStrategy";

	// Returns a new strategy on each call, so the element counter is never shared between layouts.
	@Override
	public ILayoutingStrategy getStrategy() {
		return new CssLayoutingStrategy();
	}

}
