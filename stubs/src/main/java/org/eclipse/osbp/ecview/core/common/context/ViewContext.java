package org.eclipse.osbp.ecview.core.common.context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of the ECView runtime: a view context whose services the host registers.
 */
public class ViewContext implements IViewContext {
	private final Map<String, Object> services = new HashMap<String, Object>();

	public void registerService(String serviceId, Object service) {
		services.put(serviceId, service);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <S> S getService(String serviceId) {
		return (S) services.get(serviceId);
	}
}
