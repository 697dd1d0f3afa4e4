/*
 * Registers the Spring dispatcher servlet on "/" when the servlet container starts, with a root
 * context built from FrameworkRootConfig and a child servlet context from FrameworkWebConfig.
 */
package net.talnelin.webframework;

import org.springframework.web.servlet.support.AbstractAnnotationConfigDispatcherServletInitializer;

public class FrameworkInitializer extends AbstractAnnotationConfigDispatcherServletInitializer{

	@Override
	protected Class<?>[] getRootConfigClasses() {
		return new Class[]{FrameworkRootConfig.class};
	}

	@Override
	protected Class<?>[] getServletConfigClasses() {
		return new Class[]{FrameworkWebConfig.class};
	}

	@Override
	protected String[] getServletMappings() {
		return new String[]{"/"};
	}

}
