/*
 * JPA entity for a client, keyed by an int generated by the database. valDeuda starts at zero, so
 * a new client never has a null debt; the entity also holds the client's days of mora.
 */
package ar.com.cylaren.creditos.model;

import java.math.BigDecimal;
import javax.persistence.*;
import lombok.*;

@Entity
@Getter @Setter
public class Cliente {
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY) private int codCliente;
	private String strDocumento;
	private String strNombreCompleto;
	private BigDecimal valDeuda = BigDecimal.ZERO;
	private short cntDiasMora;
}
