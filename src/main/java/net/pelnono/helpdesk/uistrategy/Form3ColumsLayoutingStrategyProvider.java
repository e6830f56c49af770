/*
 * Registers as an immediate OSGi component that offers ILayoutingStrategyProvider under the
 * layouting id Form3ColumsLayoutingStrategy.
 */
package net.pelnono.helpdesk.uistrategy;

import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategy;
import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategyProvider;
import org.osgi.service.component.annotations.Component;

@Component(immediate = true, service = ILayoutingStrategyProvider.class, property = {
		"ecview.layouting.id=" + Form3ColumsLayoutingStrategyProvider.ID })
public class Form3ColumsLayoutingStrategyProvider implements ILayoutingStrategyProvider {

	public static final String ID = "Form3ColumsLayoutingStrategy";

	// Each call builds a new strategy with its own three columns and counter.
	@Override
	public ILayoutingStrategy getStrategy() {
		return new Form3ColumsLayoutingStrategy();
	}

}
