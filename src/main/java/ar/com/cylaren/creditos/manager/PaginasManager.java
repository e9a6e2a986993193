/*
 * Persistence for Pagina entities keyed by short, using only the inherited generic operations.
 */
package ar.com.cylaren.creditos.manager;

import ar.com.cylaren.creditos.model.Pagina;
import org.springframework.stereotype.Component;

@Component
public class PaginasManager extends GenericManager<Pagina, Short> {

	public PaginasManager() {
		super(Pagina.class);
	}
}
