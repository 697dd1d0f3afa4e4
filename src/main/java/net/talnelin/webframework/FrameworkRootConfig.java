/*
 * Declares an empty root context configuration with no bean definitions of its own.
 */
package net.talnelin.webframework;

import org.springframework.context.annotation.Configuration;

@Configuration
class FrameworkRootConfig {
}
