package net.talnelin.webframework;

import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.WebApplicationContext;

@RunWith(SpringRunner.class)
@WebAppConfiguration
@ContextConfiguration(classes = FrameworkWebConfig.class)
public class FrameworkWebConfigTest {

	static final CountDownLatch ticks = new CountDownLatch(2);

	@RestController
	static class TwiceController {
		@GetMapping("/twice/{n}")
		String twice(@PathVariable int n) {
			return String.valueOf(2 * n);
		}
	}

	@Component
	static class Ticker {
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
		mvc.perform(get("/style.css")).andExpect(forwardedUrl("default"));
		assertTrue(ticks.await(5, TimeUnit.SECONDS));
	}
}
