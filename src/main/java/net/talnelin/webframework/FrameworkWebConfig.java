package net.talnelin.webframework;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.web.servlet.config.annotation.DefaultServletHandlerConfigurer;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;
import org.springframework.web.socket.config.annotation.EnableWebSocket;

@Configuration
@EnableWebMvc
@EnableScheduling
@EnableWebSocket
@ComponentScan(basePackages = "net.talnelin")
class FrameworkWebConfig extends WebMvcConfigurerAdapter {

    /**
     * Static so this post-processor is created before this configuration class, letting ${...}
     * placeholders resolve in other beans.
     */
    @Bean
	static PropertySourcesPlaceholderConfigurer placeholderConfigurer() {
		PropertySourcesPlaceholderConfigurer placeholderConfigurer = new PropertySourcesPlaceholderConfigurer();
		return placeholderConfigurer;
	}
	
	/**
	 * Because the dispatcher owns "/", requests no handler matches are forwarded to the
	 * container's default servlet, such as static files.
	 */
	@Override
	public void configureDefaultServletHandling(DefaultServletHandlerConfigurer configurer) {
		configurer.enable();
	}
}
