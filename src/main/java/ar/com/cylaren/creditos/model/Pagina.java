/*
 * JPA entity for a page: an assigned short key, a description, a URL and an active flag.
 */
package ar.com.cylaren.creditos.model;

import javax.persistence.*;
import lombok.*;

@Entity
@Getter @Setter
public class Pagina {
	@Id private short codPagina;
	private String strDescripcion;
	private String strUrl;
	private boolean flgActiva;
}
