/*
 * Persistence for Telefono entities keyed by Integer, using only the generic operations it
 * inherits.
 */
package ar.com.cylaren.creditos.manager;

import ar.com.cylaren.creditos.model.Telefono;
import org.springframework.stereotype.Component;

@Component
public class TelefonosManager extends GenericManager<Telefono, Integer> {

	public TelefonosManager() {
		super(Telefono.class);
	}
}
