/*
 * Registers as an immediate OSGi component that offers IFocusingStrategyProvider under the
 * focusing id EnterForward, for strategies that react to Enter with no modifier.
 */
package net.pelnono.helpdesk.uistrategy;

import org.eclipse.osbp.ecview.extension.api.IFocusingStrategy;
import org.eclipse.osbp.ecview.extension.api.IFocusingStrategyProvider;
import org.osgi.service.component.annotations.Component;

@Component(immediate = true, service = IFocusingStrategyProvider.class, property = {
		"ecview.focusing.id=" + GenEnterForwardFocusingStrategyProvider.ID })
public class GenEnterForwardFocusingStrategyProvider implements IFocusingStrategyProvider {

	// Both focusing enhancers delegate first to this id.
	public static final String ID = "EnterForward";

	@Override
	public IFocusingStrategy getStrategy() {
		return new GenEnterForwardFocusingStrategy();
	}

}
