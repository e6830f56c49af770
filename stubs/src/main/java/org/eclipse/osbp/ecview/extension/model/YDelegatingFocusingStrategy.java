package org.eclipse.osbp.ecview.extension.model;

/**
 * Stand-in of the ECView runtime: a focusing strategy that hands each key stroke to the strategy
 * registered under its delegate id (ecview.focusing.id).
 */
public class YDelegatingFocusingStrategy {
	private String delegateStrategyId;

	public String getDelegateStrategyId() {
		return delegateStrategyId;
	}

	public void setDelegateStrategyId(String delegateStrategyId) {
		this.delegateStrategyId = delegateStrategyId;
	}
}
