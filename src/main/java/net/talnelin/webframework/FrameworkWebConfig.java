/*
 * Configures the dispatcher servlet's context. It enables MVC, scheduling and WebSocket support
 * and scans everything under net.talnelin for components and for mapper interfaces extending
 * MapperMarkerInterface. It also builds a MyBatis session factory from a JDBC URL property.
 */
package net.talnelin.webframework;

import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.web.servlet.config.annotation.DefaultServletHandlerConfigurer;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;
import org.springframework.web.socket.config.annotation.EnableWebSocket;

import net.talnelin.webframework.persistence.mappers.MapperMarkerInterface;

@Configuration
@EnableWebMvc
@EnableScheduling
@EnableWebSocket
@ComponentScan(basePackages = "net.talnelin")
@MapperScan(basePackages = "net.talnelin", markerInterface = MapperMarkerInterface.class)
class FrameworkWebConfig extends WebMvcConfigurerAdapter {

    @Bean
	static PropertySourcesPlaceholderConfigurer placeholderConfigurer() {
		return new PropertySourcesPlaceholderConfigurer();
	}

	@Bean
	SqlSessionFactoryBean sqlSessionFactory(@Value("${jdbc.url}") String url) {
		SqlSessionFactoryBean sqlSessionFactory = new SqlSessionFactoryBean();
		// DriverManagerDataSource opens a new connection for each request, with no pooling, and no
		// username or password is set here.
		sqlSessionFactory.setDataSource(new DriverManagerDataSource(url));
		return sqlSessionFactory;
	}
	
	/**
	 * Because the dispatcher is mapped to "/", unmatched requests such as static resources are
	 * handed to the container's default servlet.
	 */
	@Override
	public void configureDefaultServletHandling(DefaultServletHandlerConfigurer configurer) {
		configurer.enable();
	}
}
