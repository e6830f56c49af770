/*
 * Replaces a strategy layout's focusing strategies with three delegating entries, in the order
 * EnterForward, EnTabForward and ShiftTabBackward. It matches DefaultFocusingEnhancer but is
 * registered only under its own enhancer id, without the default property.
 */
package net.pelnono.helpdesk.uistrategy;

import org.eclipse.osbp.ecview.extension.api.IFocusingEnhancer;
import org.eclipse.osbp.ecview.extension.model.YDelegatingFocusingStrategy;
import org.eclipse.osbp.ecview.extension.model.YECviewFactory;
import org.eclipse.osbp.ecview.extension.model.YStrategyLayout;
import org.osgi.service.component.annotations.Component;

/**
 * With no service attribute, Declarative Services registers the component under the interfaces it
 * implements directly, here IFocusingEnhancer.
 */
@Component(property = { "ecview.focusing.enhancer.id=" + GenEnterTabFocusingEnhancer.ID })
public class GenEnterTabFocusingEnhancer implements IFocusingEnhancer {

	public static final String ID = "GenEnterTabFocusingEnhancer";

	@Override
	public void enhanceFocusing(YStrategyLayout yLayout) {

		YDelegatingFocusingStrategy yStgy = null;

		// Clearing first means any strategies already on the layout are dropped, and calling this
		// twice still leaves only three.
		yLayout.getFocusingStrategies().clear();

		yStgy = YECviewFactory.eINSTANCE.createYDelegatingFocusingStrategy();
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
