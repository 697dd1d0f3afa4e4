/*
 * Starts FrameworkWebConfig on an in-memory H2 database and, in a single test, checks that a REST
 * endpoint answers through a MyBatis mapper, that a static file path is forwarded to the default
 * servlet, and that a scheduled method runs. The test passes only if the config registers the
 * nested mapper, controller and scheduler.
 */
package net.talnelin.webframework;

import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.ibatis.annotations.Select;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.*;
import org.springframework.web.context.WebApplicationContext;

import net.talnelin.webframework.persistence.mappers.MapperMarkerInterface;

@RunWith(SpringRunner.class)
@WebAppConfiguration
@ContextConfiguration(classes = FrameworkWebConfig.class)
@TestPropertySource(properties = "jdbc.url=jdbc:h2:mem:")
public class FrameworkWebConfigTest {

	/**
	 * Static so the test can read the count set by the Spring-created controller; two tick() calls
	 * release it.
	 */
	static final CountDownLatch ticks = new CountDownLatch(2);

	interface TwiceMapper extends MapperMarkerInterface {
		/**
		 * Doubles n in SQL, so n = 21 gives 42, read back as a String to match the response body.
		 */
		@Select("SELECT 2 * #{n}")
		String twice(int n);
	}

	@RestController
	static class TwiceController {
		@Autowired
		TwiceMapper mapper;

		@GetMapping("/twice/{n}")
		String twice(@PathVariable int n) {
			return mapper.twice(n);
		}

		/**
		 * A 10 ms delay should give two ticks well inside the five-second wait.
		 */
		@Scheduled(fixedDelay = 10)
		void tick() {
			ticks.countDown();
		}
	}

	@Autowired
	WebApplicationContext context;

	@Test
	public void servesControllersStaticFilesAndSchedules() throws Exception {
		MockMvc mvc = MockMvcBuilders.webAppContextSetup(context).build();
		mvc.perform(get("/twice/21")).andExpect(content().string("42"));
		// No handler maps /style.css, so the request is expected to be forwarded to the servlet
		// named "default".
		mvc.perform(get("/style.css")).andExpect(forwardedUrl("default"));
		// await returns false on timeout, which fails the test.
		assertTrue(ticks.await(5, TimeUnit.SECONDS));
	}
}
