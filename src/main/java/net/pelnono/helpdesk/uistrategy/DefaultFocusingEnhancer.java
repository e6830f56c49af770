/*
 * Replaces a strategy layout's focusing strategies with three delegating entries, in the order
 * EnterForward, EnTabForward and ShiftTabBackward. The component also carries the property that
 * marks it as the default focusing enhancer.
 */
package net.pelnono.helpdesk.uistrategy;

import org.eclipse.osbp.ecview.extension.api.IFocusingEnhancer;
import org.eclipse.osbp.ecview.extension.model.YDelegatingFocusingStrategy;
import org.eclipse.osbp.ecview.extension.model.YECviewFactory;
import org.eclipse.osbp.ecview.extension.model.YStrategyLayout;
import org.osgi.service.component.annotations.Component;

@Component(property = { "ecview.focusing.enhancer.id=DefaultFocusingEnhancer", "ecview.focusing.enhancer.default=true" })
public class DefaultFocusingEnhancer implements IFocusingEnhancer {
	@Override
	public void enhanceFocusing(YStrategyLayout yLayout) {

		YDelegatingFocusingStrategy yStgy = null;

		// Clearing first means a repeated call leaves exactly these three entries instead of
		// appending a second set.
		yLayout.getFocusingStrategies().clear();

		yStgy = YECviewFactory.eINSTANCE.createYDelegatingFocusingStrategy();
		// EnterForward is the id that GenEnterForwardFocusingStrategyProvider registers under.
		yStgy.setDelegateStrategyId("EnterForward");
		yLayout.getFocusingStrategies().add(yStgy);

		yStgy = YECviewFactory.eINSTANCE.createYDelegatingFocusingStrategy();
		yStgy.setDelegateStrategyId("EnTabForward");
		yLayout.getFocusingStrategies().add(yStgy);

		yStgy = YECviewFactory.eINSTANCE.createYDelegatingFocusingStrategy();
		yStgy.setDelegateStrategyId("ShiftTabBackward");
		yLayout.getFocusingStrategies().add(yStgy);
	}
}
