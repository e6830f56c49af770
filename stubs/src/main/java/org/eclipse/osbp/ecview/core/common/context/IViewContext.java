package org.eclipse.osbp.ecview.core.common.context;

/**
 * Stand-in of the ECView runtime: the context a view is rendered in, handing out services by id.
 */
public interface IViewContext {

	<S> S getService(String serviceId);
}
